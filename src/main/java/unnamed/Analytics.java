package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The messaging SDK's logger: messages at or above the set level go to the platform log under
 * the source's name. A Level of null means debug.
 */
public final class Analytics {
    public static final Analytics instance = new Analytics();

    /** Minimum level logged, as the platform's Log priorities (2 = verbose). */
    public static int logLevel = Log.INFO;

    /** Set once the app fixed the level; the SDK's own configuration then leaves it alone. */
    public static boolean logLevelLocked;

    public static boolean forceVerbose;

    public enum AnalyticsEvent {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR);

        public final int priority;

        AnalyticsEvent(int priority) {
            this.priority = priority;
        }
    }

    private Analytics() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /** mask marks the arguments the caller left at their defaults (level D, no error, not forced). */
    public static void log(Object source, AnalyticsEvent level, Throwable error, boolean always, Function0<?> message, int mask) {
        int priority = (level == null ? AnalyticsEvent.D : level).priority;
        if (!always && priority < logLevel) return;
        String tag = source instanceof String ? (String) source : source.getClass().getName();
        Log.println(priority, tag, error == null ? String.valueOf(message.invoke())
                : message.invoke() + "\n" + Log.getStackTraceString(error));
    }

    public static void logFrom(Object source, AnalyticsEvent level, Throwable error, boolean always, Function0<?> message, int mask) {
        log(source, level, error, always, message, mask);
    }
}
