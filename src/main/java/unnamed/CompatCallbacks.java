/*
 * Groups many single-method callbacks and small static helpers in one class. Each interface method
 * forwards to one library call, and then(Task) picks its target by the variant byte.
 * onCrashReportingToggled registers three feature listeners. The error-report listener gathers
 * stored reports, sorts them and writes up to 1000 of them. The ANR listener starts uploading and
 * a 500 ms detector at most once. The static helpers build strings, throw exceptions with composed
 * messages and do small conversions.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.transformer.EncoderSelector;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.UUID;

public final class CompatCallbacks implements EncoderSelector, FeatureManager.Listener, Continuation, LibraryVersionComponent.VersionExtractor, OnSuccessListener, SuccessContinuation, Lazy3, Id3Decoder.FramePredicate {
    /**
     * Chooses the then(Task) branch: 9 selects one target and any other value selects the other.
     */
    public final byte variant;

    public CompatCallbacks(byte b) {
        this.variant = b;
    }

    /**
     * Shifts by f2, scales by f3, then offsets by f4; for example convert(5, 2, 3, 1) = (5 - 2) *
     * 3 + 1 = 10.
     */
    public static float convert(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    public static ApplicationExitInfo toApplicationExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    public static DisplayMetrics select(View view) {
        return view.getContext().getResources().getDisplayMetrics();
    }

    public static Object update(ValueAnimator valueAnimator) {
        // The getClass() calls make a null animator or a null animated value throw
        // NullPointerException here instead of later.
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        return animatedValue;
    }

    public static String randomUuidString() {
        return UUID.randomUUID().toString();
    }

    public static String appendCharAndBuild(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendAllAndBuild(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Appends in the order str, str2, str3, the number, str4; for example (7, "a", "b", "c", "d")
     * gives "abc7d".
     */
    public static StringBuilder buildMessage(int i, String str, String str2, String str3, String str4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(i);
        sb.append(str4);
        return sb;
    }

    public static void addRequests(CaptureConfig captureConfig, CaptureRequests captureRequests, CaptureRequests.Quality quality, CaptureRequests.CaptureTarget captureTarget, CameraFacing cameraFacing) {
        // The caller's requests are added first, then one extra set built from the quality, target
        // and facing.
        captureConfig.add(captureRequests);
        // static factory reached through the companion type
        captureConfig.add(((CaptureRequests.Companion) null).create(quality, captureTarget, cameraFacing));
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    public static void throwIllegalArgument(Object obj, Object obj2) {
        // String.valueOf turns a null argument into "null", so a message is always produced.
        throw new IllegalArgumentException(String.valueOf(obj).concat(String.valueOf(obj2)));
    }

    public static void throwIllegalState(Object obj, String str) {
        // The message is the prefix str followed by the string form of obj.
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void appendListSegment(String str, String str2, String str3, StringBuilder sb, List list) {
        sb.append(str);
        sb.append(str2);
        sb.append(list);
        sb.append(str3);
    }

    public static void throwIllegalStateWithCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void rethrowAsRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        // The message is str followed by obj.
        throw new FileNotFoundException(str.concat(String.valueOf(obj)));
    }

    @Override
    public final void onCrashReportingToggled(boolean z) {
        // Nothing is registered when reporting is switched off or the guard call returns false.
        if (z && com.facebook.o.c()) {
            FeatureManager.register(new ByteSwitchConsumer((byte) 3), FeatureManager.Feature.CrashReport);
            FeatureManager.register(CompatCallbacks::uploadErrorReports, FeatureManager.Feature.ErrorReport);
            FeatureManager.register(CompatCallbacks::startAnrReporting, FeatureManager.Feature.AnrReport);
        }
    }

    private static void uploadErrorReports(boolean enabled) {
        if (enabled) {
            com.facebook.e sdkEntry = com.facebook.e.a_4;
            // Reports are gathered only when the guard call returns true and PrivacyState is not
            // restricted.
            if (com.facebook.o.c() && !PrivacyState.isRestricted()) {
                java.io.File directory = ErrorReportStore.getDirectory();
                java.io.File[] files;
                // A missing report directory is treated as an empty list of files.
                if (directory == null) {
                    files = new java.io.File[0];
                } else {
                    files = directory.listFiles(new ErrorReportFilter((byte) 0));
                    files.getClass();
                }
                java.util.ArrayList reports = new java.util.ArrayList();
                for (java.io.File file : files) {
                    file.getClass();
                    ErrorLog errorLog = new ErrorLog();
                    String name = file.getName();
                    name.getClass();
                    errorLog.fileName = name;
                    org.json.JSONObject report = ErrorReportStore.readReport(name);
                    if (report != null) {
                        // A parsed report always has a timestamp (0 when the key is absent), so
                        // the filter below mainly drops files with no readable report or no
                        // error_message.
                        errorLog.timestamp = Long.valueOf(report.optLong("timestamp", 0L));
                        errorLog.errorMessage = report.optString("error_message", null);
                    }
                    if (errorLog.errorMessage != null && errorLog.timestamp != null) {
                        reports.add(errorLog);
                    }
                }
                // The list is sorted before being cut, so the comparator decides which reports
                // fall inside the 1000 limit.
                CollectionMutationsKt.sortWith(reports, new ReportTimestampComparator((byte) 3));
                org.json.JSONArray reportsArray = new org.json.JSONArray();
                // At most the first 1000 sorted reports go into the array; for example, with 1200
                // reports, indexes 0 to 999 are sent.
                for (int i = 0; i < reports.size() && i < 1000; i++) {
                    reportsArray.put(reports.get(i));
                }
                // The handler receives the whole sorted list, including entries beyond the 1000
                // sent.
                FacebookResponseHandler facebookResponseHandler = new FacebookResponseHandler(reports, (byte) 0);
                ErrorReportStore.writeReport("error_reports", reportsArray, facebookResponseHandler);
            }
        }
    }

    // Starts the ANR reporting once; failures are handed to the crash shield.
    private static void startAnrReporting(boolean bl) {
        if (!bl) return;
        java.util.concurrent.atomic.AtomicBoolean enabled = AnrReportUploader.enabled;
        // Locking on the uploader class keeps concurrent toggles from racing through the start
        // sequence.
        synchronized (AnrReportUploader.class) {
            java.util.Set<Object> crashing = CrashShield.pendingReports;
            // A class already recorded in CrashShield.pendingReports is skipped entirely.
            if (!crashing.contains(AnrReportUploader.class)) {
                try {
                    // getAndSet(true) lets only the first enabled call pass, so later calls do
                    // nothing.
                    if (!AnrReportUploader.enabled.getAndSet(true)) {
                        com.facebook.e sdk = com.facebook.e.a_4;
                        if (com.facebook.o.c()) {
                            AnrReportUploader.sendReports();
                        }
                        int marker = AnrDetector.INIT_MARKER;
                        if (!crashing.contains(AnrDetector.class)) {
                            try {
                                // Runs the detector immediately and then every 500 ms; a
                                // scheduling failure is recorded against AnrDetector rather than
                                // the uploader.
                                AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.detectorRunnable, 0L, 500L, java.util.concurrent.TimeUnit.MILLISECONDS);
                            }
                            catch (Throwable throwable) {
                                CrashShield.reportCrash(AnrDetector.class, throwable);
                            }
                        }
                    }
                }
                catch (Throwable throwable) {
                    CrashShield.reportCrash(AnrReportUploader.class, throwable);
                }
            }
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.d((Context) obj);
    }

    @Override
    public final Object get() {
        boolean z = false;
        // The probe runs only on API 34, and every other version returns false.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            // A null copy of a 1x1 ALPHA_8 bitmap into HARDWARE config means the workaround is
            // needed.
            Bitmap copy = createBitmap.copy(Bitmap.Config.HARDWARE, false);
            createBitmap.recycle();
            if (copy == null) {
                z = true;
            }
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
            // for the tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + z);
            }
            // Both bitmaps are recycled, and the copy only when it was created.
            if (copy != null) {
                copy.recycle();
            }
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseInAppMessaging.b((String) obj);
    }

    @Override
    public final ImmutableList selectEncoderInfos(String str) {
        return EncoderSelector.b(str);
    }

    @Override
    public final Object then(Task task) {
        switch (this.variant) {
            case 9:
                return FcmBroadcastProcessor.d(task);
            default:
                return FcmBroadcastProcessor.c(task);
        }
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.d((ConfigContainer) obj);
    }
}
