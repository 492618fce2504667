/*
 * Routes log messages to an optional sink and to Android's Logcat, filtering only the Logcat
 * output by minLevel. logForObject and logWithDefaults fill omitted arguments from a bitmask and
 * then call log. log builds the message lazily, so the supplier runs only when the sink or Logcat
 * needs the text. Tags are a fixed prefix joined to a class name, and buildTag trims long names to
 * their last 65 characters.
 */
package unnamed;

import android.util.Log;
import kotlin.jvm.functions.Function0;

public final class BrazeLogger {
    /**
     * Receives every message whose call passes false for the skip flag, whatever minLevel is.
     */
    public static bo.app.we logSink;
    public static boolean loggingEnabled;
    public static boolean networkLoggingEnabled;
    public static final BrazeLogger INSTANCE = new BrazeLogger();
    /**
     * Lowest Android priority printed to Logcat; with 4, I, W and E messages print while D and V
     * messages do not.
     */
    public static int minLevel = 4;

    // Bits of i mark omitted arguments that fall back to their defaults.
    public static void logForObject(Object obj, LogLevel2 logLevel2, Throwable th, boolean z, Function0 function0, int i) {
        if ((i & 1) != 0) {
            logLevel2 = LogLevel2.D;
        }
        if ((i & 2) != 0) {
            th = null;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        // getClass on obj and function0 throws NullPointerException for null arguments before any
        // other work is done.
        obj.getClass();
        function0.getClass();
        // The tag is built only when the message can reach Logcat or the sink; for example, a D
        // message (3) with minLevel 4 and no sink skips it entirely.
        if (minLevel <= logLevel2.getLogLevel() || logSink != null) {
            String name = obj.getClass().getName();
            String name2 = yhb.l0(name, '$');
            String simpleName = yhb.k0(name2, name2, '.');
            // If the derived name is empty, the full class name is put after the prefix instead.
            log(simpleName.length() == 0 ? "Braze v43.1.1 .".concat(name) : "Braze v43.1.1 .".concat(simpleName), logLevel2, th, z, function0);
        }
    }

    // Bits of i mark omitted arguments that fall back to their defaults.
    public static void logWithDefaults(String str, LogLevel2 logLevel2, Throwable th, boolean z, Function0 function0, int i) {
        // Bit 1 is never tested because the tag has no default; bits 2, 4 and 8 cover the level,
        // the throwable and the skip flag.
        if ((i & 2) != 0) {
            logLevel2 = LogLevel2.D;
        }
        if ((i & 4) != 0) {
            th = null;
        }
        if ((i & 8) != 0) {
            z = false;
        }
        log(str, logLevel2, th, z, function0);
    }

    public static void log(String str, LogLevel2 logLevel2, Throwable th, boolean z, Function0 function0) {
        str.getClass();
        logLevel2.getClass();
        function0.getClass();
        // Kotlin's default lazy is synchronized, so the supplier runs at most once even when both
        // the sink and Logcat use the message.
        kotlin.Lazy synchronizedLazy = kotlin.LazyKt.lazy(new ValueFunction(function0, (byte) 0));
        // Passing true keeps the message out of the sink; the Logcat filter below still applies.
        if (!z) {
            QuadFunction quadFunction = logSink;
            if (quadFunction != null) {
                quadFunction.invoke(str, logLevel2, synchronizedLazy.getValue(), th);
            }
        }
        // The comparison uses the Android priority values, not the enum order.
        if (minLevel <= logLevel2.getLogLevel()) {
            switch (logLevel2) {
                case D:
                    if (th == null) {
                        Log.d(str, (String) synchronizedLazy.getValue());
                        return;
                    } else {
                        Log.d(str, (String) synchronizedLazy.getValue(), th);
                        return;
                    }
                case I:
                    if (th == null) {
                        Log.i(str, (String) synchronizedLazy.getValue());
                        return;
                    } else {
                        Log.i(str, (String) synchronizedLazy.getValue(), th);
                        return;
                    }
                case E:
                    if (th == null) {
                        Log.e(str, (String) synchronizedLazy.getValue());
                        return;
                    } else {
                        Log.e(str, (String) synchronizedLazy.getValue(), th);
                        return;
                    }
                case W:
                    if (th == null) {
                        Log.w(str, (String) synchronizedLazy.getValue());
                        return;
                    } else {
                        Log.w(str, (String) synchronizedLazy.getValue(), th);
                        return;
                    }
                case V:
                    if (th == null) {
                        Log.v(str, (String) synchronizedLazy.getValue());
                        return;
                    } else {
                        Log.v(str, (String) synchronizedLazy.getValue(), th);
                        return;
                    }
                default:
                    fm9.u();
                    return;
            }
        }
    }

    public static final void logException(String str, String str2, Exception exc) {
        // Mask 8 only re-defaults the skip flag to false; with minLevel 4 this D message reaches
        // only the sink unless minLevel is lowered to 3 or less.
        logWithDefaults(str, LogLevel2.D, exc, false, new LogMessageSupplier3(str2, (byte) 23), 8);
    }

    /**
     * Each level carries its Android Log priority: V 2, D 3, I 4, W 5, E 6.
     */
    public static enum LogLevel2 {
        D(3),
        I(4),
        E(6),
        V(2),
        W(5);

        private final int logLevel;

        LogLevel2(int i) {
            this.logLevel = i;
        }

        public final int getLogLevel() {
            return this.logLevel;
        }
    }

    public static final String buildTag(Class<?> cls) {
        String name = cls.getName();
        int length = name.length();
        // For example, an 80-character name becomes substring(15), its last 65 characters; names
        // of 65 characters or fewer are kept whole.
        String substring = 65 < length ? name.substring(length - 65) : name;
        return "Braze v43.1.1 .".concat(substring);
    }
}
