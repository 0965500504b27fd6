// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the SDK's log settings.
package com.braze.support;

public class BrazeLogger {

    private static volatile int logLevel;

    /**
     * Takes an android.util.Log level.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static String getBrazeLogTag(Class<?> classForTag) {
        return "Braze." + classForTag.getSimpleName();
    }
}
