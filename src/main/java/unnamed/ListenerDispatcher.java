/*
 * Static helpers for string building, exceptions and Parcel writes, plus one implementation for
 * each callback interface the class declares. The instance methods share only the $kind byte.
 * onResult switches on it to decide which feature to turn on or off when a boolean result arrives.
 * Kinds without their own case, such as the 26 set by the PlayerHolder constructor, take the
 * report branch. Each feature branch first checks CrashGuard.crashingObjects and passes any
 * Throwable to CrashGuard.report instead of letting it propagate.
 */
package unnamed;

import android.graphics.BlendMode;
import android.net.http.QuicException;
import android.os.Parcel;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

import com.revenuecat.purchases.LogHandler;
import com.revenuecat.purchases.LogLevel;

import java.util.ConcurrentModificationException;

public final class ListenerDispatcher implements FeatureGate.Callback2, Arrangement.j, DurationFormatter, ListenerSet.Event {

    public final byte $kind;

    public ListenerDispatcher(byte b) {
        this.$kind = b;
    }

    /**
     * The player holder is not kept. This only fixes the kind at 26, which has no onResult case
     * and so falls to the default branch.
     */
    public ListenerDispatcher(PlayerHolder playerHolder) {
        this.$kind = 26;
    }

    public static final int[] ALL_VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    public static boolean isEqual(int intVar, int intVar2) {
        // throw null raises a NullPointerException, so a first argument of 0 never reaches the
        // comparison. isEqual(3, 3) is true and isEqual(3, 4) is false.
        if (intVar == 0) throw null;
        return intVar == intVar2;
    }

    /**
     * Concatenates in argument order, with the floats in Java's default text form: ("w=", 1.5f, ",
     * h=", 2f, ")") gives "w=1.5, h=2.0)".
     */
    public static String formatParts(String str, float floatVar, String str2, float floatVar2, String str3) {
        return new StringBuilder(str).append(floatVar).append(str2).append(floatVar2).append(str3).toString();
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text after the call, and returns the
     * whole builder content rather than only the appended part.
     */
    public static String appendPair(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static String appendBooleanPair(StringBuilder sb, boolean booleanVar, String str) {
        sb.append(booleanVar);
        sb.append(str);
        return sb.toString();
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Unboxes the Integer, so a null second value throws NullPointerException after the first int
     * has already been written.
     */
    public static void writeIntPair(Parcel parcel, int intVar, Integer intVar2) {
        parcel.writeInt(intVar);
        parcel.writeInt(intVar2);
    }

    /**
     * The level name is appended to whatever sb already holds. The combined text goes to the
     * handler's d as the first argument, with str as the second.
     */
    public static void logWithLevel(LogLevel logLevelVar, StringBuilder sb, LogHandler logHandlerVar, String str) {
        sb.append(logLevelVar.name());
        logHandlerVar.d(sb.toString(), str);
    }

    /**
     * The message is str, then obj, then obj2, with no separators, and the method always throws.
     */
    public static void throwIllegalState(Object obj, String str, Object obj2) {
        String message = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new IllegalStateException(message);
    }

    public static void appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static boolean isQuicException(Object obj) {
        return obj instanceof QuicException;
    }

    public static BlendMode srcAtopBlendMode() {
        return BlendMode.SRC_ATOP;
    }

    /**
     * Zero throws NullPointerException; any other value gives one less, for example decrement(5)
     * gives 4.
     */
    public static int decrement(int intVar) {
        if (intVar == 0) throw null;
        return intVar - 1;
    }

    // Aligns to the start for Ltr and to the end otherwise.
    @Override
    public int a(int i, Direction direction) {
        // The factor is 0 for Ltr and 2 otherwise, multiplied by half of i. For i = 7, Ltr gives 0
        // and any other direction gives round(7.0) = 7.
        return Math.round((1.0f + (direction == Direction.Ltr ? -1.0f : 1.0f)) * (i / 2.0f));
    }

    @Override
    public String format(float f) {
        // The cast applies to f before the multiplication, so the fraction is dropped: 2.7f
        // becomes 2 and then 2000 before it reaches PlayerHolder.formatTime.
        return PlayerHolder.formatTime((long) f * 1000L);
    }

    @Override
    public void onResult(boolean z) {
        // Only kind 6 acts on a false result. Every other kind returns at once when z is false.
        switch (this.$kind) {
            case 6:
                if (z) {
                    FlagFeature enabledFeature = FlagFeature.INSTANCE;
                    // When the class is listed in CrashGuard.crashingObjects, the flag is left in
                    // its current state.
                    if (!CrashGuard.crashingObjects.contains(FlagFeature.class)) {
                        try {
                            FlagFeature.enabled.set(true);
                            return;
                        } catch (Throwable throwable) {
                            CrashGuard.report(FlagFeature.class, throwable);
                            return;
                        }
                    }
                    return;
                }
                FlagFeature disabledFeature = FlagFeature.INSTANCE;
                if (!CrashGuard.crashingObjects.contains(FlagFeature.class)) {
                    try {
                        FlagFeature.enabled.set(false);
                        return;
                    } catch (Throwable throwable) {
                        CrashGuard.report(FlagFeature.class, throwable);
                        return;
                    }
                }
                return;
            case 19:
                if (z) {
                    DeferredFeature deferredFeature = DeferredFeature.INSTANCE;
                    if (CrashGuard.crashingObjects.contains(DeferredFeature.class)) {
                        return;
                    }
                    try {
                        try {
                            // Hands a DeferredTask of kind 5 to execute on the object that
                            // com.facebook.e.c() returns. An Exception there ends the call
                            // silently; any other Throwable goes to CrashGuard.report.
                            com.facebook.e.c().execute(new DeferredTask((byte) 5));
                            return;
                        } catch (Exception ignored) {
                            SdkValidator validator = SdkValidator.INSTANCE;
                            com.facebook.e sdk = com.facebook.e.a_4;
                            return;
                        }
                    } catch (Throwable throwable) {
                        CrashGuard.report(DeferredFeature.class, throwable);
                        return;
                    }
                }
                return;
            case 20:
                if (z) {
                    RestrictionFeature restrictionFeature = RestrictionFeature.INSTANCE;
                    if (CrashGuard.crashingObjects.contains(RestrictionFeature.class)) {
                        return;
                    }
                    try {
                        // The rules are loaded only while the feature is still off, so once it is
                        // enabled, later true results do nothing.
                        if (RestrictionFeature.enabled) {
                            return;
                        }
                        RestrictionFeature restrictions = RestrictionFeature.INSTANCE;
                        // This second guard looks up the instance, not the class, in
                        // crashingObjects. A Throwable from the settings query or from loadRules
                        // is reported against the instance, and the branch still goes on to
                        // recompute enabled.
                        if (!CrashGuard.crashingObjects.contains(restrictions)) {
                            try {
                                AppSettings settings = SettingsFetcher.query(com.facebook.e.b(), false);
                                if (settings != null) {
                                    restrictions.loadRules(settings.restrictions);
                                }
                            } catch (Throwable throwable) {
                                CrashGuard.report(restrictions, throwable);
                            }
                        }
                        // The feature is on when either rule collection is non-empty; for example,
                        // no event rules but one parameter rule still turns it on.
                        RestrictionFeature.enabled = !RestrictionFeature.eventRules.isEmpty() || !RestrictionFeature.paramRules.isEmpty();
                        return;
                    } catch (Throwable throwable) {
                        CrashGuard.report(RestrictionFeature.class, throwable);
                        return;
                    }
                }
                return;
            case 21:
                if (z) {
                    BlocklistFeature blocklistFeature = BlocklistFeature.INSTANCE;
                    if (CrashGuard.crashingObjects.contains(BlocklistFeature.class)) {
                        return;
                    }
                    try {
                        BlocklistFeature.INSTANCE.refresh();
                        // enabled is only ever set to true here. An empty entries list after
                        // refresh leaves the flag as it was.
                        if (!BlocklistFeature.entries.isEmpty()) {
                            BlocklistFeature.enabled = true;
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        CrashGuard.report(BlocklistFeature.class, throwable);
                        return;
                    }
                }
                return;
            case 22:
                if (z) {
                    PredictionFeature.enable();
                    return;
                }
                return;
            default:
                // Covers kind 26 and every other kind without a case. On true, it runs a
                // ReportTask of kind 4 through com.facebook.e.c().execute and drops any Exception
                // from that call.
                if (z) {
                    ReportFeature reportFeature = ReportFeature.INSTANCE;
                    if (CrashGuard.crashingObjects.contains(ReportFeature.class)) {
                        return;
                    }
                    try {
                        ReportTask reportTask = new ReportTask((byte) 4);
                        SdkValidator reportValidator = SdkValidator.INSTANCE;
                        try {
                            com.facebook.e.c().execute(reportTask);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    } catch (Throwable throwable) {
                        CrashGuard.report(ReportFeature.class, throwable);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Each listener passed in is cast to AudioOutput.Listener and told that offload presentation
     * ended, so a listener of any other type throws ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onOffloadPresentationEnded();
    }
}
