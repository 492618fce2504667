/*
 * Static helpers for hashing, elapsed-time measurement, string building and platform constants,
 * plus an onToggle handler whose behaviour is chosen by the kind byte fixed at construction. Each
 * toggle branch first returns early when CrashShield already lists its target class, then runs its
 * action inside a try whose Throwable catch hands the failure to CrashShield.reportCrash instead
 * of rethrowing.
 */
package unnamed;

import android.graphics.BlendMode;
import android.hardware.camera2.CameraCharacteristics;
import android.net.http.QuicException;
import android.os.SystemClock;
import android.os.Trace;

import kotlin.KotlinNothingValueException;

public final class HelperFunctions implements CallbackToFutureAdapter.ResultCallback,
        FeatureManager.Listener {
    /**
     * Selects the onToggle branch: 7 sets AttributionState's flag both ways, 28 acts only on
     * enable, and any other value starts PlatformTracker only on enable.
     */
    public final byte kind;

    public HelperFunctions(byte kind) {
        this.kind = kind;
    }

    /**
     * Long.hashCode folds the high and low 32 bits together by XOR, and int overflow wraps
     * silently; for example accumulator 1, multiplier 31, value 2 gives (1 + 2) * 31 = 93.
     */
    public static int hashMix(int accumulator, int multiplier, long value) {
        int valueHash = Long.hashCode(value);
        return (accumulator + valueHash) * multiplier;
    }

    /**
     * Closes the current Trace section before reading the clock, so the caller must have begun one
     * on this thread; startNanos must come from elapsedRealtimeNanos for the difference to mean
     * anything.
     */
    public static long elapsedNanosSince(long startNanos) {
        Trace.endSection();
        return SystemClock.elapsedRealtimeNanos() - startNanos;
    }

    /**
     * The group is opened on composer before the value is read from sourceComposer, and skipping
     * is set only after that read.
     */
    public static long applyAndRestore(ComposerImpl composer, int startGroupKey, int prevSkipping,
                                       ComposerImpl sourceComposer, boolean restoreSkipping) {
        composer.startGroup(startGroupKey);
        long packedValue = ThemeColorKt.resolveThemeColor(sourceComposer, prevSkipping);
        composer.setSkipping(restoreSkipping);
        return packedValue;
    }

    public static CameraCharacteristics.Key torchStrengthMaxKey() {
        return CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL;
    }

    /**
     * The float is formatted as Float.toString does, so ("w=", 1.5f, "px") yields "w=1.5px".
     */
    public static String concatWithFloat(String prefix, float value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * Appends "true" or "false" and then text after whatever sb already holds; the builder keeps
     * these additions after the call.
     */
    public static String appendBoolAndString(StringBuilder sb, boolean bool, String text) {
        sb.append(bool);
        sb.append(text);
        return sb.toString();
    }

    /**
     * The message is checked first; the exception is returned, not thrown, so throwing it is left
     * to the caller.
     */
    public static KotlinNothingValueException failWithMessage(String message) {
        Preconditions.checkMessage(message);
        return new KotlinNothingValueException();
    }

    public static void applyPair(int index, MediaController composer, int key, Offset2 offset) {
        composer.setKey(index);
        composer.applyOffset(key, offset);
    }

    /**
     * A null index is appended as "null".
     */
    public static void appendFourParts(Integer index, String t1, String t2, String t3, StringBuilder sb) {
        sb.append(index);
        sb.append(t1);
        sb.append(t2);
        sb.append(t3);
    }

    /**
     * Always throws, using sb's existing contents as the start of the message, e.g. "bad value"
     * with path "a.b" gives "bad value at path a.b".
     */
    public static void throwAtPath(StringBuilder sb, Object path) {
        sb.append((Object) " at path ");
        sb.append(path);
        String message = sb.toString();
        throw new InvalidStateException(message);
    }

    public static void appendThreeParts(StringBuilder sb, String t1, String t2, String t3) {
        sb.append(t1);
        sb.append(t2);
        sb.append(t3);
    }

    public static boolean isQuicException(Object obj) {
        return obj instanceof QuicException;
    }

    public static BlendMode srcAtopMode() {
        return BlendMode.SRC_ATOP;
    }

    @Override
    public void onToggle(boolean enable) {
        switch (kind) {
            case 7:
                if (enable) {
                    AttributionState attributionState = AttributionState.INSTANCE;
                    // Does nothing while this class already has a pending crash report.
                    if (CrashShield.pendingReports.contains(AttributionState.class)) {
                        return;
                    }
                    try {
                        AttributionState.enabledFlag.set(true);
                        return;
                    } catch (Throwable th) {
                        CrashShield.reportCrash(AttributionState.class, th);
                        return;
                    }
                }
                AttributionState attributionState2 = AttributionState.INSTANCE;
                if (CrashShield.pendingReports.contains(AttributionState.class)) {
                    return;
                }
                try {
                    AttributionState.enabledFlag.set(false);
                    return;
                } catch (Throwable th2) {
                    CrashShield.reportCrash(AttributionState.class, th2);
                    return;
                }
            case 28:
                // Disabling this kind has no effect.
                if (!enable) {
                    return;
                }
                FlagHolder flagHolder = FlagHolder.INSTANCE;
                if (CrashShield.pendingReports.contains(FlagHolder.class)) {
                    return;
                }
                try {
                    // The inner catch takes only Exception, so a scheduling failure is swallowed,
                    // while Errors reach the outer Throwable catch and are reported.
                    try {
                        com.facebook.e.c().execute(new IndexedTask((byte) 3));
                    } catch (Exception e) {
                        // Scheduling failures are ignored.
                        SdkUtility sdkUtility = SdkUtility.INSTANCE;
                        com.facebook.e sdk = com.facebook.e.a_4;
                    }
                    return;
                } catch (Throwable th3) {
                    CrashShield.reportCrash(FlagHolder.class, th3);
                    return;
                }
            default:
                // Disabling falls through to break and does nothing.
                if (enable) {
                    PlatformTracker installedReferrerTracker = PlatformTracker.INSTANCE;
                    if (CrashShield.pendingReports.contains(PlatformTracker.class)) {
                        return;
                    }
                    try {
                        boolean supported = PlatformCheck.isSupported();
                        // When unsupported, only the fallback runs and the flag stays unset.
                        if (!supported) {
                            FallbackTracker.fallback();
                            return;
                        } else {
                            // The flag is set before start is called.
                            PlatformTracker.flag.set(true);
                            PlatformTracker.start();
                            return;
                        }
                    } catch (Throwable th4) {
                        CrashShield.reportCrash(PlatformTracker.class, th4);
                        return;
                    }
                }
                break;
        }
    }
}
