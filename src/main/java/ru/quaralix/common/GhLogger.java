/*
 * Mirrors log lines to logcat at verbose level and appends them with a time stamp to one text file
 * per group on external storage. log and baLog pass through addLogString, which does nothing while
 * logOn is false; log2 writes regardless. byteArrayToString renders bytes as uppercase hex with
 * two characters per byte. Every write failure is swallowed.
 */
package ru.quaralix.common;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GhLogger
{
	/**
	 * Gates addLogString and byteArrayToString; log2 ignores it.
	 */
	private static boolean logOn = true;
	
	public static void addLogString(String group, String str)
	{
		if(logOn)
		{
			try
			{
				Log.v(group, "GH_LOGGER: " + str);
				SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss.SSS");
				String s = df.format(new Date());
				String baseDir = Environment.getExternalStorageDirectory().toString();
				// Opens the file in append mode on every call; if the logs directory is missing
				// this throws and the catch drops the entry.
				FileOutputStream fOut = new FileOutputStream(baseDir + "/strans/logs/log_java_" + group + ".txt", true);
				BufferedWriter myOutWriter =new BufferedWriter(new OutputStreamWriter(fOut));
				try
				{
					myOutWriter.write(s + ": " + str);
					myOutWriter.newLine();
					myOutWriter.close();
				}
				finally
				{
					fOut.close();
				}
			}
			catch (Exception e)
			{
			}			
		}
    }
	
	public static String byteArrayToString(byte[] ba)
	{
		// With logging off, the hex string is never built, so baLog ends up logging nothing.
		if(!logOn)
			return "";
		if( ba == null )
			return null;
		if( ba.length == 0 )
			return "";
		String res = "";
		for (int i=0; i<ba.length; i++) 
		{
			String ts = byteToString(ba[i]);
			// Pads values below 16: byte 0x0A gives "A", then "0A".
			if(ts.length()==1)
				ts = "0"+ts;
			res = res + ts;
		}		
		return res.toUpperCase();
	}
	public static void baLog(String group, byte[] ba)
	{
		log(group, byteArrayToString(ba));
	}
	public static void log(String group, String str)
	{
		addLogString( group, str);		
	}
	private static String byteToString(byte bt)
	{
		// treat the signed byte as unsigned 0..255
		int ui = bt;
		// For example, -1 becomes 255, which is "FF" in hex.
		if (ui< 0)
			ui= ui+256;
		return Integer.toHexString(ui).toUpperCase();
	}
	
	public static void log2(String group, String str)
	{
		try
		{
			Log.v(group, "GH_LOGGER: " + str);
			SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss.SSS");
			String s = df.format(new Date());
			String baseDir = Environment.getExternalStorageDirectory().toString();
			// Unlike addLogString, this ignores logOn and appends under "quaralix" instead of
			// "strans".
			FileOutputStream fOut = new FileOutputStream(baseDir + "/quaralix/logs/log_java_" + group + ".txt", true);
			BufferedWriter myOutWriter =new BufferedWriter(new OutputStreamWriter(fOut));
			try
			{
				myOutWriter.write(s + ": " + str);
				myOutWriter.newLine();
				myOutWriter.close();
			}
			finally
			{
				fOut.close();
			}
		}
		catch (Exception e)
		{
		}
    }
}
