/*
 * Gates log calls on a static priority threshold and sends each call that passes to Android
 * logcat; warnings and errors go through Sentry's logcat adapter rather than Log directly.
 */
package unnamed;

import android.util.Log;

public final class AppLogger {

    /**
     * Minimum priority logged without asking Android; 3 equals Log.DEBUG, so debug, info, warn and
     * error calls all pass.
     */
    public static byte level = 3;

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG, tag))
            Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR, tag))
            io.sentry.android.core.SentryLogcatAdapter.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.ERROR, tag))
            io.sentry.android.core.SentryLogcatAdapter.e(tag, message, throwable);
    }

    public static void info(String tag, String message) {
        if (isLoggable(Log.INFO, tag))
            Log.i(tag, message);
    }

    /**
     * Passes when the static threshold is at or below the requested priority, or when Android
     * reports the tag loggable; with level 3, a VERBOSE (2) call is the only one that depends on
     * Log.isLoggable.
     */
    public static boolean isLoggable(final int level, final String tag) {
        return AppLogger.level <= level || Log.isLoggable(tag, level);
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN, tag))
            io.sentry.android.core.SentryLogcatAdapter.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.WARN, tag))
            io.sentry.android.core.SentryLogcatAdapter.w(tag, message, throwable);
    }
}
