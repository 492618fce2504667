/*
 * Gathers small static helpers for arithmetic, string building and null checks, plus one object
 * that implements many single-method callback interfaces from media, Firebase, Play services and
 * UI code. Most interface methods pass their arguments to a library constructor or static helper
 * and return the result. The feature-gate result handler, the insets handler and the value source
 * carry their own logic. The insets handler copies the top system inset into top padding, and the
 * value source probes hardware bitmap copying on one Android release.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.Metadata;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.hls.HlsDataSourceFactory;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.transformer.EncoderSelector;

import com.daltarel.freepik.features.apps.presentation.ui.FlowsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.protobuf.CodedOutputStream;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class SharedCallbacks implements DebugViewProvider, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider, HlsPlaylistTracker.Factory, TrackSelector.Factory, MetadataOutput, InsetsCallback, EncoderSelector, FeatureGate.Callback2, Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener, ValueSource, Job {

    /**
     * Shifts f by f2, scales by f3, then adds f4. For example, f=5, f2=1, f3=2, f4=3 gives
     * (5-1)*2+3 = 11.
     */
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * Adds i2, i3 and i4 to the int that CodedOutputStream.P1 returns for i.
     */
    public static int computeSize(int i, int i2, int i3, int i4) {
        return CodedOutputStream.P1(i) + i2 + i3 + i4;
    }

    public static int getRightInset(Insets insets) {
        return insets.right;
    }

    /**
     * For example, a list with hashCode 10, i=3 and i2=31 gives (10+3)*31 = 403. int arithmetic
     * wraps on overflow.
     */
    public static int hashWithSeed(ArrayList arrayList, int i, int i2) {
        return (arrayList.hashCode() + i) * i2;
    }

    /**
     * For example, j=42, str "id=" and str2 ";" give "id=42;".
     */
    public static String concatWithLong(long j, String str, String str2) {
        return str + j + str2;
    }

    /**
     * Mutates the passed builder, so the returned string also includes everything the builder
     * already held.
     */
    public static String appendWithChar(StringBuilder sb2, String str, char c) {
        sb2.append(str);
        sb2.append(c);
        return sb2.toString();
    }

    public static ArrayList requireNonNullList(Object obj) {
        ResultKt2.checkResult(obj);
        return new ArrayList();
    }

    /**
     * getClass() throws NullPointerException on a null list before copying; the copy is shallow.
     */
    public static ArrayList copyToArrayList(List list) {
        list.getClass();
        return new ArrayList(list);
    }

    public static void attachEvents(EventTracker adjust, TrackedEvent eventType, TrackedEvent.PurchaseSource purchaseSource, TrackedEvent.ProductIds productIds, PurchaseType purchaseType) {
        adjust.track(eventType);
        adjust.track(((TrackedEvent.Factory) null).create(purchaseSource, productIds, purchaseType));
    }

    /**
     * Always throws. The message is str followed by obj's string form; for example, obj 5 and str
     * "bad value: " give "bad value: 5".
     */
    public static void throwWithMessage(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    /**
     * Each getClass() call throws NullPointerException if its string is null, checked in parameter
     * order.
     */
    public static void requireNonNulls(String extensionLoader, String constructorSupplier, String fadeProvider, String factory) {
        extensionLoader.getClass();
        constructorSupplier.getClass();
        fadeProvider.getClass();
        factory.getClass();
    }

    /**
     * Appends in argument order; for example, 1.5, "x", 2.0 and "px" append "1.5x2.0px".
     */
    public static void appendFloats(StringBuilder sb2, float f, String str, float f2, String str2) {
        sb2.append(f);
        sb2.append(str);
        sb2.append(f2);
        sb2.append(str2);
    }

    public static void appendStrings(StringBuilder sb2, String str, String str2, String str3, String str4) {
        sb2.append(str);
        sb2.append(str2);
        sb2.append(str3);
        sb2.append(str4);
    }

    @Override // androidx.media3.common.DebugViewProvider
    public SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugViewProvider.a(i, i2);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public float getGainFactorAt(long j, long j2) {
        return DefaultGainProvider.c(j, j2);
    }

    @Override // androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker.Factory
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory, CmcdConfiguration cmcdConfiguration, ValueSupplier3 valueSupplier3) {
        // Builds a new tracker on each call, passing the five arguments through in the same order.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory, cmcdConfiguration, valueSupplier3);
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Object obj) {
        // The argument must be a Context; any other type throws ClassCastException.
        return FirebaseCommonRegistrar.c((Context) obj);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.Factory
    public TrackSelector createTrackSelector(Context context) {
        // Creates a new selector on every call, built from the given context.
        return new DefaultTrackSelector(context);
    }

    @Override // androidx.media3.exoplayer.metadata.MetadataOutput
    public void onMetadata(Metadata metadata) {
        DefaultRendererCapabilitiesList.Factory.a(metadata);
    }

    @Override // unnamed.FeatureGate.Callback2
    public void onResult(boolean z) {
        // Nothing is registered when z is false. Otherwise the three checks are registered only if
        // the second condition also holds, each pairing a dispatcher variant with its feature.
        if (z && com.facebook.o.c()) {
            FeatureGate.check(new ActionDispatcher4((byte) 25), FeatureGate.Feature.CrashReport);
            FeatureGate.check(new ErrorReportSender((byte) 9), FeatureGate.Feature.ErrorReport);
            FeatureGate.check(new CallbackDispatcher3((byte) 3), FeatureGate.Feature.AnrReport);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        return FcmBroadcastProcessor.d(task);
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState windowInsets) {
        int flags = FlowsActivity.flags;
        // getClass() throws NullPointerException here if the view is null.
        view.getClass();
        // Only the top inset is applied, as top padding. Left, right and bottom padding keep their
        // current values, and the insets object is returned as it was received.
        int top = windowInsets.impl.getInsets(519).top;
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsets;
    }

    @Override // androidx.media3.transformer.EncoderSelector
    public ImmutableList selectEncoderInfos(String str) {
        return EncoderSelector.c(str);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        FirebaseCrashlytics.a(exc);
    }

    @Override
    public void run() {
        DisplayCallbacksImpl.a();
    }

    // On API 34, reports whether copying a bitmap to a hardware bitmap fails.
    @Override
    public Object get() {
        boolean z = false;
        // On any other release the probe is skipped and false is returned.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // A 1x1 ALPHA_8 bitmap keeps the probe cheap; the source bitmap is recycled right
            // after the copy attempt.
            Bitmap createBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap copy = createBitmap.copy(Bitmap.Config.HARDWARE, false);
            createBitmap.recycle();
            // A null copy means the hardware copy failed, which makes the result true.
            if (copy == null) {
                z = true;
            }
            Log.isLoggable("GainmapWorkaroundCalc", 2);
            // The copy is recycled when it exists, so the probe leaves no bitmap behind.
            if (copy != null) {
                copy.recycle();
            }
        }
        return Boolean.valueOf(z);
    }
}
