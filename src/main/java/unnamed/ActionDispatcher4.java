/*
 * Acts as one shared callback object for many library interfaces; the byte kind fixed at
 * construction chooses what accept and mapValue do, and the other methods ignore it. Most
 * interface methods forward to a single static call. The static helpers build messages with
 * StringBuilder and either return them or throw with them. onResult, when its flag is true,
 * installs a crash handler under CrashReportHandler.lock, then, if CrashShield is gated on, builds
 * a request from each valid stored report and sends any it builds as one batch.
 */
package unnamed;

import android.content.Context;
import android.net.http.NetworkException;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.util.Consumer;
import androidx.media3.effect.GlTextureFrame;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionDispatcher4 implements Continuation, LibraryVersionComponent.VersionExtractor, SuccessContinuation,
        ExoMediaDrm.Provider, Consumer, Id3Decoder.FramePredicate, Transform, MappingFunction, ResultProcessor, Consumer3,
        FeatureGate.Callback2 {
    /**
     * Read only by accept and mapValue; every other method behaves the same whatever its value.
     */
    public final byte kind;

    public ActionDispatcher4(byte b) {
        this.kind = b;
    }

    /**
     * The given entry goes into the list, but the returned ListEntry is a new one that the list
     * does not hold.
     */
    public static ListEntry addAndCreateNext(ArrayList list, ListEntry entry) {
        list.add(entry);
        return new ListEntry();
    }

    /**
     * Unchecked cast: a value of another type throws ClassCastException, while null comes back as
     * null.
     */
    public static NetworkException asNetworkException(Object value) {
        return (NetworkException) value;
    }

    public static DisplayMetrics displayMetricsOf(View view) {
        return view.getContext().getResources().getDisplayMetrics();
    }

    /**
     * The prefix comes first, then the number, so appendNumber(42, "id=") gives "id=42".
     */
    public static String appendNumber(long number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String describeFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * The flag is appended right after the prefix and ahead of middle, although it is the fourth
     * parameter, so ("a=", ", b=", "x", true, ")") builds "a=true, b=x)"; the builder is returned
     * unfinished.
     */
    public static StringBuilder buildFlagMessage(String prefix, String middle, String value, boolean flag, String suffix) {
        return new StringBuilder(prefix).append(flag).append(middle).append(value).append(suffix);
    }

    /**
     * Never returns normally; ("bad: ", 1.5) would throw IllegalArgumentException with message
     * "bad: 1.5".
     */
    public static void throwInvalidNumber(double value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * The four objects are appended with no separators, so ("x", 1, 2, 3, 4) gives the message
     * "x1234".
     */
    public static void throwInvalidArguments(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * The caller's builder still holds the appended value after the throw.
     */
    public static void throwWithAppended(StringBuilder builder, Object value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * Every cause is wrapped, even one that is already unchecked, so the original is reached
     * through getCause.
     */
    public static void rethrow(Throwable cause) {
        throw new RuntimeException(cause);
    }

    @Override
    public void accept(Object obj) {
        // Kinds 11, 21, 22 and 23 cast obj to the type their target takes; a value of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 11:
                GlTextureFrame.a((GlTextureInfo) obj);
                return;
            case 21:
                InAppMessageStreamManager.i((Boolean) obj);
                return;
            case 22:
                InAppMessageStreamManager.y((Throwable) obj);
                return;
            case 23:
                InAppMessageStreamManager.x((Throwable) obj);
                return;
            // Every other kind, including 0, treats obj as a Throwable.
            default:
                InAppMessageStreamManager.t((Throwable) obj);
                return;
        }
    }

    /**
     * Ignores kind and forwards the UUID to one fixed static method, as do evaluate, extract and
     * both then methods below.
     */
    @Override // androidx.media3.exoplayer.drm.ExoMediaDrm.Provider
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.b(uuid);
    }

    @Override
    public Object mapValue(Object value) {
        byte kind = this.kind;
        // The cast runs before the switch, so a non-List value throws ClassCastException even for
        // kind 17; null passes the cast.
        List list = (List) value;
        switch (kind) {
            // Kind 17 ignores the list and yields null.
            case 17:
                return null;
            default:
                // Other kinds reject a null list with the "source is null" message before wrapping
                // it in an IterableSource.
                ObjectChecks.requireNonNull(list, "source is null");
                return new IterableSource<>(list);
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.b(i, i2, i3, i4, i5);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public void onResult(boolean enabled) {
        // A false flag does nothing at all; every step below needs true.
        if (enabled) {
            // Holding the lock makes the check of CrashReportHandler.instance and its assignment
            // one step, so two concurrent calls cannot both install a handler.
            synchronized (CrashReportHandler.lock) {
                // Read for its class-initialisation side effect.
                com.facebook.e sdkInstance = com.facebook.e.a_4;
                if (com.facebook.o.c()) {
                    CrashReportHandler.reportSender.sendStored();
                }
                if (CrashReportHandler.instance != null) {
                    io.sentry.android.core.c1.e("yt2", "Already enabled!");
                } else {
                    // The current default handler is read first and given to the new
                    // CrashReportHandler, which becomes the default and is kept in instance so
                    // later calls take the branch above.
                    Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler.instance = new CrashReportHandler(previousHandler));
                }
            }
            if (FeatureGate.isEnabled(FeatureGate.Feature.CrashShield)) {
                CrashShield.enabled = true;
                // CrashShield.enabled has already been set by this point, even when this check
                // skips the upload.
                if (com.facebook.o.c() && !ProcessingPolicy.isRestricted()) {
                    File directory = InstrumentFiles.reportsDirectory();
                    File[] files;
                    // A missing directory and a null result from listFiles both become an empty
                    // array, so the loop runs zero times.
                    if (directory == null) {
                        files = new File[0];
                    } else {
                        files = directory.listFiles(new ReportFileFilter((byte) 1));
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList requests = new ArrayList<>();
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        // Each file yields at most one request: invalid reports are skipped, and a
                        // valid one sends its toString under "crash_shield".
                        InstrumentReport report = ((InstrumentReport.Factory) null).load(files[i]);
                        if (report.isValid()) {
                            JSONObject payload = new JSONObject();
                            try {
                                payload.put("crash_shield", report.toString());
                                String requestTag = com.facebook.f.j_2;
                                // The path is the value of com.facebook.e.b() followed by
                                // "/instruments", and each request's CrashShieldUploadCallback is
                                // bound to its own report.
                                requests.add(com.facebook.f.c.g(null,
                                        String.format("%s/instruments",
                                        Arrays.copyOf(new Object[]{com.facebook.e.b()}, 1)), payload, new CrashShieldUploadCallback(report)));
                            } catch (JSONException ignored) {
                                // A report that cannot be serialised is skipped.
                            }
                        }
                    }
                    // No batch is built or run when no report produced a request.
                    if (!requests.isEmpty()) {
                        com.facebook.i batch = new com.facebook.i(requests);
                        String requestTag = com.facebook.f.j_2;
                        BatchChecks.requireNonEmpty(batch);
                        new com.facebook.h(batch).executeOnExecutor(com.facebook.e.c(), new Void[0]);
                    }
                }
                // Set whenever the CrashShield gate is on, whether or not anything was uploaded.
                CrashShieldSetup.completed = true;
            }
            if (FeatureGate.isEnabled(FeatureGate.Feature.ThreadCheck)) {
                // Read for its class-initialisation side effect.
                int threadCheckInit = ThreadChecks.classInitTrigger;
            }
        }
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets) {
        // Read for its class-initialisation side effect.
        int classInit = ImageGeneratorResultsActivity.classInitTrigger;
        WindowInsetsState.Backend backend = windowInsets.impl;
        InsetValues systemInsets = backend.getInsets(519);
        InsetValues imeInsets = backend.getInsets(8);
        // Top padding follows the mask-519 insets; bottom padding takes the larger of the two
        // bottoms, so 48 and 300 give 300; left and right padding are kept.
        view.setPadding(view.getPaddingLeft(), systemInsets.top, view.getPaddingRight(), Math.max(systemInsets.bottom, imeInsets.bottom));
        return windowInsets;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.d((ConfigContainer) obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FcmBroadcastProcessor.c(task);
    }
}
