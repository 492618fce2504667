/*
 * Implements several unrelated callback interfaces in one class, with a byte `kind` fixed at
 * construction. That byte chooses the branch taken in `accept` and `applyInsets`. The other
 * interface methods ignore it and forward straight to static helpers. `onFeatureChecked` starts a
 * logger and a repeating checker under a class-wide lock, with failures routed to `CrashGuard`.
 * Static helpers build messages and throw exceptions with them, or write a field to a `Parcel`.
 */
package unnamed;

import android.media.MediaParser;
import android.os.Parcel;
import android.view.View;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.revenuecat.purchases.PurchasesOrchestrator;
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyList;
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyListKt;
import com.revenuecat.purchases.ui.revenuecatui.helpers.Result;
import com.revenuecat.purchases.ui.revenuecatui.helpers.ResultKt;
import com.squareup.moshi.JsonDataException;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatcher3 implements Consumer3, Listener, EventHub.Callback2, Consumer, Function3, Id3Decoder.FramePredicate, PurchasesUpdatedListener, FrameConfig.Callback, DoubleMapper {
    /**
     * Read only by `accept` and `applyInsets`. The `Controller` constructor ignores its argument
     * and fixes this at 27.
     */
    public final byte kind;

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Passes the five ints unchanged to the static extractor helper and returns its boolean.
        return Mp3Extractor.c(i, i2, i3, i4, i5);
    }

    @Override
    public final Object apply(Object obj) {
        return InAppMessageStreamManager.b((StreamItem) obj);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        ((PurchasesOrchestrator.Companion) null).a(result, purchases);
    }

    @Override
    public final void onFrame(FrameConfig.Frame frame) {
    }

    @Override
    public final void accept(final Object value) {
        // Kind 0 casts `value` to `Throwable`. Every other kind casts it to `ExecutorService` and
        // shuts it down, so a value of the wrong type fails with `ClassCastException`.
        switch (this.kind) {
            case 0:
                InAppMessageStreamManager.n((Throwable) value);
                return;
            default:
                ((ExecutorService) value).shutdown();
                return;
        }
    }

    @Override
    public final void onFeatureChecked(boolean enabled) {
        // A false result does nothing.
        if (enabled) {
            AtomicBoolean started = AutoLogger.started;
            Class<AutoLogger> loggerClass = AutoLogger.class;
            // Locking on the `AutoLogger` class makes the crash check, the started flag and the
            // scheduling one sequence, so two concurrent callbacks cannot interleave here.
            synchronized (loggerClass) {
                Set<Object> crashingObjects = CrashGuard.crashingObjects;
                // If `AutoLogger` was already recorded as crashing, nothing starts and the started
                // flag is left untouched.
                if (crashingObjects.contains(loggerClass)) {
                    return;
                }
                Throwable error;
                try {
                    // Start only once.
                    if (AutoLogger.started.getAndSet(true)) {
                        return;
                    }
                    com.facebook.e sdk = com.facebook.e.a_4;
                    // `AutoLogger.start` runs only when `o.c()` returns true. Scheduling the
                    // checker below does not depend on that result.
                    if (com.facebook.o.c()) {
                        AutoLogger.start();
                    }
                    int mode = PeriodicChecker.mode;
                    // Returning here leaves `started` already true, so later calls will not retry
                    // and the checker is never scheduled.
                    if (crashingObjects.contains(PeriodicChecker.class)) {
                        return;
                    }
                } catch (Throwable e2) {
                    error = e2;
                    CrashGuard.handleThrowable(loggerClass, error);
                    return;
                }
                try {
                    // No initial delay; each run starts 500 ms after the previous one ends,
                    // because the delay is fixed rather than the rate.
                    PeriodicChecker.executor.scheduleWithFixedDelay(PeriodicChecker.task, 0L, 500L, TimeUnit.MILLISECONDS);
                    return;
                } catch (Throwable e2) {
                    try {
                        CrashGuard.handleThrowable(PeriodicChecker.class, e2);
                        return;
                    } catch (Throwable e3) {
                        error = e3;
                    }
                }
                CrashGuard.handleThrowable(loggerClass, error);
                return;
            }
        }
    }

    @Override
    public final double map(double d) {
        // Identity mapping, for example 2.5 maps to 2.5.
        return d;
    }

    public static String concatWithInt(int i, String prefix, String suffix) {
        // For example, `concatWithInt(3, "a", "b")` gives `"a3b"`.
        return new StringBuilder(prefix).append(i).append(suffix).toString();
    }
    public static void throwIllegalArgument6(Object x0, String y0) {
        // The message is `y0`, then `x0`, then a period. For example, `(7, "bad ")` gives `"bad
        // 7."`.
        throw new IllegalArgumentException(new StringBuilder(y0).append(x0).append('.').toString());
    }
    public static void throwOom() { throw new OutOfMemoryError(); }
    public static void throwJsonData(StringBuilder x0, Object x1, Object x2) {
        // `x0` is changed in place before the exception is thrown.
        x0.append(x1).append(x2);
        throw new JsonDataException(x0.toString());
    }
    public static String buildBooleanMessage(String x0, String x1, StringBuilder x2, boolean x3, boolean x4) {
        // Append order is `x3`, `x0`, `x4`, `x1`. For example, `("/", "!", empty builder, true,
        // false)` gives `"true/false!"`.
        x2.append(x3);
        x2.append(x0);
        x2.append(x4);
        x2.append(x1);
        return x2.toString();
    }
    public static StringBuilder buildMessage(String x0, Integer x1, String x2, String x3, String x4) {
        return new StringBuilder(x0).append(x1).append(x2).append(x3).append(x4);
    }
    public static void appendAndReportMessage(String x0, String x1) {
        Messaging.report(new StringBuilder(x0).append(x1).toString());
    }
    public static void appendValues(String x0, String x1, StringBuilder x2, boolean x3, boolean x4) {
        // Unlike `buildBooleanMessage`, each string comes before its boolean, and nothing is
        // returned.
        x2.append(x0);
        x2.append(x3);
        x2.append(x1);
        x2.append(x4);
    }
    public static NonEmptyList collectErrors(Result[] x0) {
        // Wraps the array as a list, collects the errors from its results, and converts them with
        // `toNonEmptyListOrNull`.
        return NonEmptyListKt.toNonEmptyListOrNull(ResultKt.collectErrors(ArrayUtils.asList(x0)));
    }
    public static void throwIllegalState5(int index, Object value) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + value);
    }
    /**
     * Writes the int and then the double. A null `x2` throws `NullPointerException` on unboxing,
     * after the int is already written.
     */
    public static void writeDoubleField(Parcel x0, int x1, Double x2) { x0.writeInt(x1); x0.writeDouble(x2.doubleValue()); }
    public static void throwIllegalState(Object x0, String x1) {
        throw new IllegalStateException(new StringBuilder(x1).append(x0).toString());
    }
    public static void throwIllegalArgument3(String x0, Object x1, Object x2, Object x3, Object x4, Object x5) {
        throw new IllegalArgumentException(new StringBuilder(x0).append(x1).append(x2).append(x3).append(x4).append(x5).toString());
    }

    public static long seekPosition(MediaParser.SeekPoint seekPoint) { return seekPoint.position; }

    @Override
    public final ViewInsets applyInsets(View view, ViewInsets insets) {
        // Kind 9 sets only the top padding, kind 14 sets top and bottom, and every other kind,
        // including 27, sets only the bottom.
        switch (this.kind) {
            case 9:
                Set<Integer> set = MainActivity.tabMenuIds;
                // These `getClass` calls act as null checks, so a null argument throws before any
                // padding changes.
                view.getClass();
                ViewInsets.Impl impl = insets.impl;
                Insets2 systemInsets = impl.insetsOf(519);
                systemInsets.getClass();

                // Padding is replaced, not added to, so repeated inset dispatches do not build up.
                view.setPadding(view.getPaddingLeft(), systemInsets.top, view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            case 14:
                int i = MusicGeneratorActivity.DEFAULT_VALUE;
                view.getClass();
                final ViewInsets.Impl impl2 = insets.impl;
                Insets2 barInsets = impl2.insetsOf(519);
                barInsets.getClass();
                Insets2 imeInsets = impl2.insetsOf(8);
                imeInsets.getClass();
                int bottom = imeInsets.bottom;
                // The bottom inset from mask 8 counts only when it exceeds the bar inset. For
                // example, 0 against 48 gives 0, while 800 against 48 gives 800.
                if (bottom <= barInsets.bottom) {
                    bottom = 0;
                }

                view.setPadding(view.getPaddingLeft(), barInsets.top, view.getPaddingRight(), bottom);
                return insets;
            default:
                int value = PhotoPreviewActivity.DEFAULT_VALUE;
                view.getClass();
                ViewInsets.Impl impl3 = insets.impl;
                Insets2 bottomInsets = impl3.insetsOf(519);
                bottomInsets.getClass();

                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInsets.bottom);
                return insets;
        }
    }

    public CallbackDispatcher3(byte kind) {
        this.kind = kind;
    }

    /**
     * The controller is not stored.
     */
    public CallbackDispatcher3(Controller controller) {
        this.kind = (byte) 27;
    }
}
