package ru.quaralix.strans390;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
    public final static String APPLICATION_ID = "ru.quaralix.strans390";
    public final static String BUILD_TYPE = "debug";
    public final static String FLAVOR = "";
    public final static int VERSION_CODE = 26;
    public final static String VERSION_NAME = "26";
}
