/*
 * Robolectric tests for GhLogger, which writes each message both to logcat, prefixed "GH_LOGGER:
 * ", and as a timestamped line to a per-group file under external storage. The logFile helper
 * builds the file path each test reads back; log and baLog write under "strans", and log2 writes
 * under "quaralix".
 */
package ru.quaralix.common;

import static org.junit.Assert.*;

import android.os.Environment;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GhLoggerTest
{
	private static File logFile(String folder, String group)
	{
		File dir = new File(Environment.getExternalStorageDirectory(), folder + "/logs");
		// The logs directory exists before any GhLogger call that reads it back.
		dir.mkdirs();
		return new File(dir, "log_java_" + group + ".txt");
	}

	private static List<String> lines(File f) throws Exception
	{
		return Files.readAllLines(f.toPath());
	}

	@Test
	public void logAppendsTimedLinesAndLogcat() throws Exception
	{
		// No directory is prepared for "nodir"; only its logcat entry is asserted.
		GhLogger.log("nodir", "lost");
		assertEquals("GH_LOGGER: lost", ShadowLog.getLogsForTag("nodir").get(0).msg);
		File f = logFile("strans", "grp");
		GhLogger.log("grp", "one");
		GhLogger.log("grp", "two");
		List<String> l = lines(f);
		assertEquals(2, l.size());
		// A line looks like "12:34:56.789: one".
		assertTrue(l.get(0), l.get(0).matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3}: one"));
		assertTrue(l.get(1).endsWith(": two"));
		// Index 1 because "one" was the tag's first entry.
		assertEquals("GH_LOGGER: two", ShadowLog.getLogsForTag("grp").get(1).msg);
	}

	@Test
	public void baLogWritesHex() throws Exception
	{
		File f = logFile("strans", "hex");
		GhLogger.baLog("hex", new byte[] {0x0A, (byte) 0xFF, 0x00});
		// Each byte becomes two uppercase hex digits, so 0x0A keeps its leading zero and signed -1
		// prints as FF.
		assertTrue(lines(f).get(0).endsWith(": 0AFF00"));
		assertNull(GhLogger.byteArrayToString(null));
		assertEquals("", GhLogger.byteArrayToString(new byte[0]));
	}

	@Test
	public void log2WritesUnderQuaralix() throws Exception
	{
		File strans = logFile("strans", "two");
		File f = logFile("quaralix", "two");
		GhLogger.log2("two", "other");
		assertTrue(lines(f).get(0).endsWith(": other"));
		// logFile only creates the strans directory, so the file's absence shows log2 never wrote
		// there.
		assertFalse(strans.exists());
	}
}
