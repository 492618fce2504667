/*
 * Packs a target object, an argument and a selector byte into one Runnable, so many unrelated
 * deferred actions can share one class. run() casts the target and argument to the types the
 * chosen case expects. It then either forwards both to a static helper or does the work inline.
 * The inline work covers GL surface setup, search-tab toggling, codec failure handling, guarding
 * and tracing of Cronet callbacks, button and popup updates, analytics logging and bottom-sheet
 * insets. A target or argument of the wrong type for the selector fails with a ClassCastException
 * when run() executes, not at construction.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Timeline;
import androidx.media3.effect.DefaultGlFrameProcessor;
import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.hls.HlsContentSteeringTracker;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.chromium.net.impl.CallbackExceptionImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

// Runs one of several bound actions, chosen by switching_field, on the target and argument.
public final class DispatchRunnable5 implements Runnable {
    /**
     * Picks the case in run(); every value outside 0 to 28, including negative bytes, falls to the
     * default case.
     */
    public final byte switching_field;
    /**
     * Cast in run() to whatever the chosen case needs: a receiver in most cases, a label string in
     * case 18, a map entry in case 9, and an IntRef that receives the computed inset in case 28.
     */
    public final Object target;
    /**
     * Second operand, cast per case; for case 8 it must be non-null, which is checked before
     * anything is handed to the executor.
     */
    public final Object argument;

    /**
     * Takes the target first and the selector last, unlike the field order; nothing is validated
     * here, so type mismatches surface only when run() is called.
     */
    public DispatchRunnable5(Object obj, Object obj2, byte b) {
        this.switching_field = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        byte b = this.switching_field;
        // Reused per case: in case 4 it becomes a flag for an empty query, and in case 28 it holds
        // the bottom inset, defaulting to 0.
        int i = 0;
        CreateViewHolder createViewHolder = null;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (b) {
            // Cases 0, 1, 3, 5, 6, 11, 12, 14, 15, 22, 23, 24 and the default only cast both
            // references and forward them to a static helper; case 15 passes a Handler as the
            // first operand.
            case 0:
                CredentialProviderGetSignInIntentController.$r8$lambda$qynShnDH1EKYkeaXnveY_I0znos((CredentialProviderGetSignInIntentController) obj2, (GetCredentialResponse) obj);
                return;
            case 1:
                DefaultGlFrameProcessor.u((DefaultGlFrameProcessor) obj2, (Exception) obj);
                return;
            case 2:
                final FrameRenderer frameRenderer = (FrameRenderer) obj2;
                final FrameConfig frameConfig = (FrameConfig) obj;
                // The counter is bumped before any setup step, so it counts this call even if a
                // later step does not complete.
                frameRenderer.frameCount++;
                RenderState renderState = frameRenderer.renderState;
                GlStateChecks.setEnabled(renderState.enableTarget, true);
                GlStateChecks.checkGlError(renderState.errorTarget);
                // The SurfaceTexture is bound to the renderer's existing texture id, and its
                // buffer is sized from frameConfig before the Surface wraps it, so frames written
                // to the Surface arrive at that size, for example 1920 by 1080.
                final SurfaceTexture surfaceTexture = new SurfaceTexture(renderState.textureId);
                Size size = frameConfig.size;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                final Surface surface = new Surface(surfaceTexture);
                GlContext glContext = frameRenderer.glContext;
                frameConfig.configure(glContext, new TabConfigurator(frameRenderer, frameConfig, (byte) 8));
                frameConfig.bindSurface(surface, glContext, new SurfaceCallback(frameRenderer, frameConfig, surfaceTexture, surface));
                // The frame listener is attached last, after configure and bindSurface, and its
                // callbacks are delivered on frameRenderer's frameHandler.
                surfaceTexture.setOnFrameAvailableListener(frameRenderer, frameRenderer.frameHandler);
                return;
            case 3:
                DefaultVideoFrameProcessor.i((DefaultVideoFrameProcessor) obj2, (InterruptedException) obj);
                return;
            case 4:
                CapabilitiesCache capabilitiesCache = (CapabilitiesCache) obj2;
                String str = (String) obj;
                UseCaseCategoryActivity useCaseCategoryActivity = ((ActivityHost) capabilitiesCache).activity;
                int i2 = UseCaseCategoryActivity.defaultTab;
                // An empty query sets the flag, so the tab bar is shown and swiping between pages
                // is re-enabled; any non-empty text hides the bar with INVISIBLE, which keeps its
                // layout space, and locks the pager on the current page.
                if (str.length() == 0) {
                    i = 1;
                }
                ReferencesSelectorBottomBinding referencesSelectorBottomBinding = useCaseCategoryActivity.binding;
                if (i != 0) {
                    referencesSelectorBottomBinding.getClass();
                    ((TabLayout) referencesSelectorBottomBinding.handleBar).setVisibility(View.VISIBLE);
                    ReferencesSelectorBottomBinding referencesSelectorBottomBinding2 = useCaseCategoryActivity.binding;
                    referencesSelectorBottomBinding2.getClass();
                    ((ViewPager2) referencesSelectorBottomBinding2.rootObject).setUserInputEnabled(true);
                } else {
                    referencesSelectorBottomBinding.getClass();
                    ((TabLayout) referencesSelectorBottomBinding.handleBar).setVisibility(View.INVISIBLE);
                    ReferencesSelectorBottomBinding referencesSelectorBottomBinding3 = useCaseCategoryActivity.binding;
                    referencesSelectorBottomBinding3.getClass();
                    ((ViewPager2) referencesSelectorBottomBinding3.rootObject).setUserInputEnabled(false);
                }
                ReferencesSelectorBottomBinding referencesSelectorBottomBinding4 = useCaseCategoryActivity.binding;
                referencesSelectorBottomBinding4.getClass();
                int currentItem = ((ViewPager2) referencesSelectorBottomBinding4.rootObject).getCurrentItem();
                // The fragment for the visible page is looked up by the key "f" followed by the
                // pager's current index, for example "f2" on the third page; if nothing is found,
                // or the result is not a CreateViewHolder, the query is dropped.
                Fragment fragment = useCaseCategoryActivity.getSupportFragmentManager().F("f" + currentItem);
                if (fragment instanceof CreateViewHolder) {
                    createViewHolder = (CreateViewHolder) fragment;
                }
                if (createViewHolder != null) {
                    // The query, empty or not, is posted as a Search action to that page's event
                    // channel.
                    createViewHolder.getEventChannel().post(new TabEvent.Action.Search(str));
                    return;
                }
                return;
            case 5:
                DownloadHelper.a((DownloadHelper) obj2, (DownloadHelper.Callback) obj);
                return;
            case 6:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) obj2, (DrmSessionEventListener) obj);
                return;
            case 7:
                SurfaceTextureRenderer surfaceTextureRenderer = (SurfaceTextureRenderer) obj2;
                SurfaceProvider surfaceProvider = (SurfaceProvider) obj;
                // The provider creates a surface of the renderer's size, which becomes the output
                // target and is stored under its provider, so a second call for the same provider
                // replaces the earlier map entry.
                Surface createSurface = surfaceProvider.createSurface(surfaceTextureRenderer.size, new SurfaceCreatedListener(surfaceTextureRenderer, surfaceProvider));
                surfaceTextureRenderer.output.setSurface(createSurface);
                surfaceTextureRenderer.surfaces.put(surfaceProvider, createSurface);
                return;
            case 8:
                ListenerRegistry3.Registration registration = (ListenerRegistry3.Registration) obj;
                // Fails here with a NullPointerException on the calling thread rather than later
                // on the executor.
                Objects.requireNonNull(registration);
                ((Executor) obj2).execute(new MetricsTask(registration, (byte) 6));
                return;
            case 9:
                // Only the entry's key, the listener, is used; the entry's value plays no part.
                Map.Entry entry = (Map.Entry) obj2;
                ((ViewEventBus.ViewListener) entry.getKey()).onEvent((Event3) obj);
                return;
            case 10:
                ListenerRegistry3.Registration registration2 = (ListenerRegistry3.Registration) obj2;
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) obj;
                ListenerRegistry3 listenerRegistry3 = registration2.outer;
                // Codec errors are acted on only while the registry's state ordinal is 1 to 6;
                // ordinals 0, 7 and 8 ignore the error, and any other ordinal goes to
                // throwIllegalState with an unknown-state message.
                switch (listenerRegistry3.state.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // The failure carries code 1, the exception's message and the exception
                        // itself.
                        listenerRegistry3.fail(1, codecException.getMessage(), codecException);
                        return;
                    default:
                        CallbackDispatcher3.throwIllegalState(listenerRegistry3.state, "Unknown state: ");
                        return;
                }
            case 11:
                FirebaseMessaging.e((FirebaseMessaging) obj2, (TaskCompletionSource) obj);
                return;
            case 12:
                Fragment.F((Fragment) obj2, (Bundle) obj);
                return;
            case 13:
                ChangeNotifier changeNotifier = (ChangeNotifier) obj2;
                changeNotifier.dispatch((ChangeEvent) obj, Unit.INSTANCE);
                return;
            case 14:
                HlsContentSteeringTracker.b((HlsContentSteeringTracker) obj2, (String) obj);
                return;
            case 15:
                HlsInterstitialsAdsLoader.l((Handler) obj2, (AdsLoaderCallback) obj);
                return;
            case 16:
                ActivationConfig.Builder builder = (ActivationConfig.Builder) obj2;
                Context context = (Context) obj;
                // Tracking is skipped entirely when AnalyticsTracker is in the blocked set; a
                // throwable from track is reported against that class and swallowed, so it never
                // reaches the posting thread.
                if (!Analytics2.blockedClasses.contains(AnalyticsTracker.class)) {
                    try {
                        AnalyticsTracker.INSTANCE.track(builder, context.getPackageName());
                        return;
                    } catch (Throwable th) {
                        Analytics2.reportFailure(AnalyticsTracker.class, th);
                        return;
                    }
                }
                return;
            case 17:
                org.chromium.net.impl.i urlRequest = (org.chromium.net.impl.i) obj2;
                org.chromium.net.impl.j.a callbackTask = (org.chromium.net.impl.j.a) obj;
                try {
                    // Any throwable from the callback task is caught. The request first gets a
                    // task under the label enterUserErrorState, then the throwable is wrapped in a
                    // CallbackExceptionImpl and handed to the request, so it never propagates out
                    // of run().
                    callbackTask.run();
                    return;
                } catch (Throwable th2) {
                    urlRequest.g("enterUserErrorState", new ConnectionTask2(urlRequest, (byte) 1));
                    urlRequest.f(new CallbackExceptionImpl("Exception received from UrlRequest.Callback", th2));
                    return;
                }
            case 18:
                String str2 = (String) obj2;
                Runnable runnable = (Runnable) obj;
                // Begin and end must stay paired on this thread. If the callback throws, the
                // section is still ended, any failure in endSection is attached as suppressed, and
                // the original throwable is rethrown; on success the section ends after the
                // callback.
                TraceSection.beginSection("Cronet JavaUrlRequest#executeOnExecutor " + str2 + " running callback");
                try {
                    runnable.run();
                } catch (Throwable th3) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                Trace.endSection();
                return;
            case 19:
                org.chromium.net.impl.i.b callbackWrapper = (org.chromium.net.impl.i.b) obj2;
                Response response = (Response) obj;
                org.chromium.net.impl.i urlRequest2 = callbackWrapper.this$0;
                try {
                    // An exception from onSucceeded is caught and passed to the request with the
                    // label onSucceded. The metrics task and the decrement below run in both
                    // outcomes, so the counter drops by exactly one per run of this case.
                    callbackWrapper.a_4.onSucceeded(urlRequest2, response);
                } catch (Exception e) {
                    urlRequest2.i("onSucceded", e);
                }
                callbackWrapper.this$0.g("maybeReportMetrics", new MetricsTask(callbackWrapper, (byte) 18));
                urlRequest2.q.e.decrementAndGet();
                return;
            case 20:
                MaterialButton materialButton = (MaterialButton) obj2;
                Drawable drawable = (Drawable) obj;
                int[] iArr = MaterialButton.b0;
                materialButton.setIcon(drawable);
                return;
            case 21:
                MaterialButton materialButton2 = (MaterialButton) obj2;
                Runnable action = (Runnable) obj;
                int[] iArr2 = MaterialButton.b0;
                // The action runs before the layout restore, so any changes it makes are followed
                // by one requestLayout.
                action.run();
                LinearLayout.LayoutParams layoutParams = materialButton2.D;
                // Layout params saved in D are applied once, then D is cleared and A reset, so a
                // later run of this case with D null only requests layout.
                if (layoutParams != null) {
                    materialButton2.setLayoutParams(layoutParams);
                    materialButton2.D = null;
                    materialButton2.A = -2.1474836E9f;
                }
                materialButton2.requestLayout();
                return;
            case 22:
                MediaMetricsListener.b((MediaMetricsListener) obj2, (PlaybackMetrics) obj);
                return;
            case 23:
                MediaMetricsListener.a((MediaMetricsListener) obj2, (PlaybackErrorEvent) obj);
                return;
            case 24:
                MemoryGaugeCollector.a((MemoryGaugeCollector) obj2, (Timer) obj);
                return;
            case 25:
                PopupWindow popupWindow = (PopupWindow) obj2;
                View view = (View) obj;
                // Nothing happens if the popup is already hidden; otherwise the view shrinks to
                // zero on both axes over 200 ms with ease-in-out timing.
                if (popupWindow.isShowing()) {
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.0f});
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 0.0f});
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ofFloat, ofFloat2);
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorSet.setDuration(200);
                    animatorSet.start();
                    // The follow-up task for the popup is posted with the same 200 ms delay as the
                    // animation, so it runs after the shrink has had its full duration.
                    view.postDelayed(new TaskDispatcher(popupWindow, (byte) 9), 200);
                    return;
                }
                return;
            case 26:
                String str3 = (String) obj2;
                final EventParams eventParams = (EventParams) obj;
                final Set<Object> set = Analytics2.blockedClasses;
                // Both AppEventsLogger and InternalLogger must be absent from the blocked set. A
                // throwable from logEvent is reported against InternalLogger, anything else in
                // this block against AppEventsLogger, and neither is rethrown.
                if (!set.contains(AppEventsLogger.class)) {
                    try {
                        // The single event is wrapped in a one-element list and logged as a custom
                        // app event under the name given as the target.
                        final List events = AdapterItems.listOf(eventParams);
                        InternalLogger internalLogger = InternalLogger.INSTANCE;
                        if (!set.contains(InternalLogger.class)) {
                            try {
                                internalLogger.logEvent(InternalLogger.EventType.CUSTOM_APP_EVENTS, str3, events);
                                return;
                            } catch (Throwable th5) {
                                Analytics2.reportFailure(InternalLogger.class, th5);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable th6) {
                        Analytics2.reportFailure(AppEventsLogger.class, th6);
                        return;
                    }
                }
                return;
            case 27:
                FilterSheet filterSheet = (FilterSheet) obj2;
                FilterPayload filterPayload = (FilterPayload) obj;
                // The pending payload is cleared before the isAdded check, so it is dropped even
                // when the sheet is no longer added.
                filterSheet.pending = null;
                if (filterSheet.isAdded()) {
                    OneArgFunction oneArgFunction = filterSheet.onFilterSelected;
                    // The selection callback is optional; the sheet is dismissed whether or not
                    // one is set.
                    if (oneArgFunction != null) {
                        oneArgFunction.invoke(new FilterEvent(filterPayload.category, filterPayload.filter));
                    }
                    filterSheet.dismissSheet();
                    return;
                }
                return;
            case 28:
                IntRef intRef = (IntRef) obj2;
                PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) obj;
                UseImageBottomSheetBinding useImageBottomSheetBinding = photoPreviewActivity.binding;
                // A missing binding or bottomSheetBehavior raises Kotlin's uninitialized-property
                // exception naming that field.
                if (useImageBottomSheetBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                WeakHashMap<View, ViewPropertyAnimation> viewAnimators = KeyEventHelper.viewAnimators;
                WindowInsets windowInsets = ((KeyEventHelper.InsetsResolver) null).getWindowInsets((CoordinatorLayout) useImageBottomSheetBinding.imageLauncher);
                // Without window insets, or without that inset value, the bottom inset stays 0;
                // the result is written to the caller's IntRef before it is passed to the
                // behavior's L.
                if (windowInsets != null) {
                    Insets2 insets = windowInsets.compat.getInsets(519);
                    if (insets != null) {
                        i = insets.bottom;
                    }
                }
                intRef.element = i;
                BottomSheetBehavior bottomSheetBehavior = photoPreviewActivity.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.L(i);
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("bottomSheetBehavior");
                    throw null;
                }
            // Reached for every selector not listed above.
            default:
                PreloadMediaSource.f((PreloadMediaSource) obj2, (Timeline) obj);
                return;
        }
    }
}
