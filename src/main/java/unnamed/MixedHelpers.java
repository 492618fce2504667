/*
 * Implements several single-method callback interfaces in one class and picks behaviour per
 * instance from the kind byte set at construction. It also bundles unrelated static helpers for
 * string building, argument and state failures, bundles and list creation. Only e, apply, accept
 * and extract read kind; release, onApplyInsets, evaluate and release(SyncFenceWrapper) behave the
 * same for every instance. For example, in e kind 4 registers a privacy-rules listener on the
 * event queue while any other kind starts ANR reporting; in apply, kind 23 wraps a list and every
 * other kind delegates to the in-app message stream manager.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.MediaItemInfo;
import android.net.http.NetworkException;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.video.SyncFenceWrapper;
import androidx.media3.effect.GlTextureFrame;
import androidx.media3.effect.HardwareBufferFrame;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.transformer.FrameWriterToHardwareBufferFrameQueueAdapter;

import com.daltarel.freepik.features.apps.presentation.ui.FlowsActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.protobuf.CodedOutputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MixedHelpers implements DrmSessionManager.DrmSessionReference, FeatureGate.Callback, LibraryVersionComponent.VersionExtractor, InsetsListener, HardwareBufferFrame.ReleaseCallback, Consumer, Id3Decoder.FramePredicate, ThrowingFunction2, ValueConsumer {
    /**
     * Chooses the branch taken in e, apply, accept and extract; it is final, so an instance keeps
     * one behaviour for its lifetime.
     */
    public final byte kind;

    public MixedHelpers(byte b) {
        this.kind = b;
    }

    /**
     * Integer.hashCode of an int is the int itself, so the result is (n + n2) * n3; for example
     * (3, 4, 31) gives 7 * 31 = 217. Overflow wraps silently as ordinary int arithmetic.
     */
    public static int hashCombine(int n, int n2, int n3) {
        return (Integer.hashCode(n) + n2) * n3;
    }

    /**
     * Adds n2, n3 and n4 to the value CodedOutputStream.O1 returns for n; the sum wraps on int
     * overflow.
     */
    public static int sumOfSizes(int n, int n2, int n3, int n4) {
        return CodedOutputStream.O1(n) + n2 + n3 + n4;
    }

    @Override
    public final void release() {
        DrmSessionManager.DrmSessionReference.a();
    }

    /**
     * Unchecked cast: an argument of another type throws ClassCastException, while null passes
     * through as null.
     */
    public static MediaItemInfo asMediaItemInfo(Object object) {
        return (MediaItemInfo)object;
    }

    /**
     * Builds a fresh Bundle holding exactly one string entry, string2 mapped to string3.
     */
    public static Bundle bundleOf(String string2, String string3) {
        Bundle bundle = new Bundle();
        bundle.putString(string2, string3);
        return bundle;
    }

    /**
     * The number follows the prefix; for example (42, "id=") gives "id=42".
     */
    public static String concatLong(long l2, String string2) {
        return new StringBuilder(string2).append(l2).toString();
    }

    /**
     * The list's toString sits between prefix and suffix; for example ("items=", ";", [1, 2])
     * gives "items=[1, 2];".
     */
    public static String concatList(String string2, String string3, List list) {
        return new StringBuilder(string2).append(list).append(string3).toString();
    }

    /**
     * ResultKt2.throwOnFailure runs on the argument first, so any exception it raises propagates;
     * the returned list is always new and empty, never a copy of the argument.
     */
    public static ArrayList newListChecked(Object object) {
        ResultKt2.throwOnFailure(object);
        return new ArrayList();
    }

    public static ArrayList newEmptyList(List list) {
        // getClass acts as a null check: a null list throws NullPointerException before the empty
        // list is created.
        list.getClass();
        return new ArrayList();
    }

    public static void failIllegalArgument(Object object, String string2) {
        // Declared void but always throws; the message is the prefix followed by the object's
        // string form, for example (5, "bad: ") gives "bad: 5".
        throw new IllegalArgumentException(new StringBuilder(string2).append(object).toString());
    }

    public static void failWithChar(String string2, int n, Object object) {
        // n is appended as a char, not as a number, so passing 39 adds a single quote after the
        // object.
        String object2 = new StringBuilder(string2).append(object).append((char)n).toString();
        throw new IllegalArgumentException(object2.toString());
    }

    public static void failIllegalArgumentWith(String string2, Object object, Object object2, Object object3, Object object4) {
        // The prefix and four objects are joined with no separators, so callers must include any
        // spacing in the pieces themselves.
        throw new IllegalArgumentException(new StringBuilder(string2).append(object).append(object2).append(object3).append(object4).toString());
    }

    public static void appendParts(String string2, String string3, StringBuilder stringBuilder, List list, boolean bl) {
        // Appends in a fixed order, flag first as "true" or "false"; for example ("a", "b", sb,
        // [1], false) adds "falsea[1]b".
        stringBuilder.append(bl);
        stringBuilder.append(string2);
        stringBuilder.append(list);
        stringBuilder.append(string3);
    }

    public static boolean isNetworkException(Object object) {
        // Returns false for null, since instanceof never matches null.
        return object instanceof NetworkException;
    }

    public static void failIllegalState(String string2, Object object, Object object2, Object object3, Object object4) {
        // Same joining as failIllegalArgumentWith, but raises IllegalStateException instead.
        throw new IllegalStateException(new StringBuilder(string2).append(object).append(object2).append(object3).append(object4).toString());
    }

    @Override
    public final void e(boolean bl) {
        // A false bl does nothing in either branch; kind 4 takes the privacy-rules path further
        // down, every other kind takes the ANR path here.
        if (this.kind != 4) {
            if (!bl) return;
            AtomicBoolean enabled = AnrReportUploader.enabled;
            // Starts the ANR reporting once; failures are handed to the crash shield.
            synchronized (AnrReportUploader.class) {
                Set<Object> crashing = CrashShield.pendingReports;
                // The whole start-up is skipped while AnrReportUploader is listed in
                // CrashShield.pendingReports.
                if (!crashing.contains(AnrReportUploader.class)) {
                    try {
                        // getAndSet lets only the first caller that finds the flag false run the
                        // start-up; later callers see true and skip, so the detector is scheduled
                        // at most once while the flag stays set.
                        if (!AnrReportUploader.enabled.getAndSet(true)) {
                            com.facebook.e sdk = com.facebook.e.a_4;
                            if (com.facebook.o.c()) {
                                AnrReportUploader.sendReports();
                            }
                            int marker = AnrDetector.INIT_MARKER;
                            if (!crashing.contains(AnrDetector.class)) {
                                try {
                                    // Runs the detector at once, then again 500 ms after each run
                                    // finishes, because scheduleWithFixedDelay measures the delay
                                    // from the end of the previous run.
                                    AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.detectorRunnable, 0L, 500L, TimeUnit.MILLISECONDS);
                                }
                                catch (Throwable throwable) {
                                    // A scheduling failure is reported against AnrDetector only;
                                    // the enabled flag set above stays true, so later calls do not
                                    // retry.
                                    CrashShield.reportCrash(AnrDetector.class, throwable);
                                }
                            }
                        }
                    }
                    catch (Throwable throwable) {
                        // Any other failure in the start-up is reported against AnrReportUploader
                        // instead of reaching the caller.
                        CrashShield.reportCrash(AnrReportUploader.class, throwable);
                    }
                }
            }
            return;
        }
        if (!bl) return;
        int n2 = Defaults.INIT_MARKER;
        // Registration is skipped while Defaults is listed in CrashShield.pendingReports.
        boolean bl2 = CrashShield.pendingReports.contains(Defaults.class);
        if (bl2) return;
        try {
            PrivacyRulesRegistrar privacyRulesRegistrar = new PrivacyRulesRegistrar();
            EventQueue.listeners.add(privacyRulesRegistrar);
            EventQueue.refreshListeners();
            return;
        }
        catch (Throwable throwable) {
            // A failure while registering is reported against Defaults rather than thrown to the
            // caller.
            CrashShield.reportCrash(Defaults.class, throwable);
            return;
        }
    }

    @Override
    public final Object apply(Object object) {
        // Kind 23 expects a List; every other kind expects a StreamSource, and a mismatched
        // argument throws ClassCastException.
        switch (this.kind) {
            case 23: {
                List list = (List)object;
                // A null list fails here with the message "source is null" before any observable
                // is built.
                ComposeUtils.requireNotNull(list, "source is null");
                return new SingleItemObservable<>(list);
            }
            default: {
                return InAppMessageStreamManager.b((StreamSource)object);
            }
        }
    }

    @Override
    public final void accept(Object object) {
        // Each kind expects its own argument type: 16 a GlTextureInfo, 25 a TriggeredEvent, 26 a
        // String, and 24 and every unlisted kind a Throwable; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 16:
                GlTextureFrame.a((GlTextureInfo)object);
                return;
            case 24:
                InAppMessageStreamManager.l((Throwable)object);
                return;
            case 25:
                InAppMessageStreamManager.s((TriggeredEvent)object);
                return;
            case 26:
                InAppMessageStreamManager.w((String)object);
                return;
            default:
                InAppMessageStreamManager.x((Throwable)object);
                return;
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsets) {
        int n2 = FlowsActivity.DEFAULT_FLAGS;
        // getClass acts as a null check, so a null view throws NullPointerException before any
        // insets are read.
        view.getClass();
        // Reads the top inset for the type mask 519 and uses it as the view's new top padding; the
        // left, right and bottom paddings are kept as they are.
        int top = windowInsets.impl.getInsets(519).top;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        // Returns the same wrapper it received, after adjusting only the view's padding.
        return windowInsets;
    }

    @Override
    public final boolean evaluate(int n2, int n3, int n4, int n5, int n6) {
        return Id3Decoder.b(n2, n3, n4, n5, n6);
    }

    @Override
    public final void release(SyncFenceWrapper syncFenceWrapper) {
        FrameWriterToHardwareBufferFrameQueueAdapter.a(syncFenceWrapper);
    }

    @Override
    public final String extract(Object string2) {
        byte by = this.kind;
        // Kind 6 uses FirebaseCommonRegistrar.c and every other kind FirebaseCommonRegistrar.a; in
        // both cases the argument must be a Context.
        switch (by) {
            case 6: {
                return FirebaseCommonRegistrar.c((Context)string2);
            }
            default: {
                return FirebaseCommonRegistrar.a((Context)string2);
            }
        }
    }
}
