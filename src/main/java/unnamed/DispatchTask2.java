/*
 * Defers one of many unrelated actions behind a single Runnable. A constructor stores a kind byte
 * and up to three argument objects. run() switches on kind, casts the stored objects to the types
 * that branch expects, and performs the action on whatever thread or executor later runs the task.
 * The general constructor puts its second argument in extra and its third in value, and each
 * branch reads them in that order, so a task built with a mismatched kind and arguments fails with
 * a ClassCastException when it runs. The arguments are stored as references, so each branch sees
 * their state at run time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.media3.common.Format;
import androidx.media3.effect.SimpleGlFrameProcessor;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.transformer.ImageAssetLoader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.CronetException;
import org.json.JSONObject;

public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch that run() takes; it is fixed at construction.
     */
    public final byte kind;
    /**
     * First constructor argument; in most branches this is the object acted on.
     */
    public final Object target;
    /**
     * Third argument of the general constructor.
     */
    public final Object value;
    /**
     * Second argument of the general constructor.
     */
    public final Object extra;

    /**
     * Builds a kind-12 task that later hands the bitmap and format to ImageAssetLoader.a. The
     * format goes to extra and the bitmap to value, which matches the general constructor's order.
     */
    public DispatchTask2(ImageAssetLoader imageAssetLoader, Bitmap bitmap, Format format) {
        this.kind = 12;
        this.target = imageAssetLoader;
        this.value = bitmap;
        this.extra = format;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = kind;
        // Index counter used only by the default branch's list search.
        int i = 0;
        switch (b) {
            case 0:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) target, (Format) extra, (DecoderReuseEvaluation) value);
                return;
            case 1:
                BaseListener baseListener = (BaseListener) target;
                SurfaceSource surfaceSource = (SurfaceSource) extra;
                // The stored surface source is converted when the task runs, not at construction,
                // and is then dispatched with the options.
                baseListener.dispatch(SourceConverter.convert(surfaceSource), (DispatchOptions) value);
                return;
            case 2:
                CommentItemDelegate.CommentViewHolder commentViewHolder = (CommentItemDelegate.CommentViewHolder) target;
                float floatValue = ((Float) extra).floatValue();
                float floatValue2 = ((Float) value).floatValue();
                int defaultValue = CommentItemDelegate.CommentViewHolder.DEFAULT_VALUE;
                // Extra and value are passed as the two pin coordinates, in that order. The icon
                // is made visible only after the preview has been placed.
                commentViewHolder.placePinPreview(floatValue, floatValue2);
                commentViewHolder.binding.iconView.setVisibility(View.VISIBLE);
                return;
            case 3:
                ConfigGetParameterHandler.a((BiConsumer) target, (String) extra, (ConfigContainer) value);
                return;
            case 4:
                CrashlyticsCore.i((CrashlyticsCore) target, (Throwable) extra, (Map) value);
                return;
            case 5:
                List list = (List) target;
                CreateFragment createFragment = (CreateFragment) extra;
                SessionBinding sessionBinding = (SessionBinding) value;
                // The hero player is bound to the pager's current page only when the list is
                // non-empty and a player exists. Auto-scroll is rescheduled in every case.
                if (!list.isEmpty() && createFragment.heroPlayer != null) {
                    ViewPager2 viewPager2 = (ViewPager2) sessionBinding.pager;
                    createFragment.heroPlayer.bind(viewPager2, viewPager2.getCurrentItem());
                }
                createFragment.scheduleHeroAutoScroll();
                return;
            case 6:
                ((ErrorHandler) extra).onError(((TaskHost.Task.FailureCallback) target).outer, (Throwable) value);
                return;
            case 7:
                ((ViewBoundsHelper) target).getClass();
                // The getClass() call throws only when target is null; the bounds themselves are
                // applied through a static call.
                ViewBoundsHelper.applyBounds((View) extra, (Rect) value);
                return;
            case 8:
                EmojiCompatInitializer.b loaderTask = (EmojiCompatInitializer.b) target;
                androidx.emoji2.text.d.i loaderCallback = (androidx.emoji2.text.d.i) extra;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) value;
                // Any throwable during setup lands in the catch below, including the exception
                // thrown when no config is found. The catch fails the callback and shuts the pool
                // down.
                try {
                    Context context = loaderTask.a;
                    androidx.emoji2.text.d.c config = androidx.emoji2.text.a.a(context);
                    if (config != null) {
                        androidx.emoji2.text.g.b metadataLoader = (androidx.emoji2.text.g.b) config.a;
                        // The executor is stored under the lock object before the loading call
                        // below is made.
                        synchronized (metadataLoader.c) {
                            metadataLoader.e = threadPoolExecutor;
                        }
                        config.a.a(new androidx.emoji2.text.e(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    loaderCallback.a(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 9:
                ObserverRegistry.Entry registryEntry = (ObserverRegistry.Entry) target;
                ValueObservable.Listener listener = (ValueObservable.Listener) extra;
                Executor executor = (Executor) value;
                // The executor is recorded for this listener, then the latest value is read now
                // and posted to that executor. A value set after this read is not part of this
                // delivery.
                registryEntry.executors.put(listener, executor);
                Object latestValue = registryEntry.latestValue;
                executor.execute(() -> listener.onValue(latestValue));
                return;
            case 10:
                String str = (String) target;
                Context context2 = (Context) extra;
                String str2 = (String) value;
                // An empty JSON response leaves the cache, the stored preferences and the fetch
                // time untouched. The finishing callbacks run and the loading flag is cleared
                // either way, with the flag cleared last.
                JSONObject gateKeepers = AppGateKeepersCache.fetchGateKeepers();
                if (gateKeepers.length() != 0) {
                    AppGateKeepersCache.storeGateKeepers(str, gateKeepers);
                    SharedPreferences.Editor edit = context2.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit();
                    String jSONObject = gateKeepers.toString();
                    // The JSON is persisted under the key passed in value, in the named
                    // preferences file opened with mode 0 (private).
                    edit.putString(str2, jSONObject).apply();
                    AppGateKeepersCache.lastFetchTime = System.currentTimeMillis();
                }
                AppGateKeepersCache.onFetchFinished();
                AppGateKeepersCache.loading.set(false);
                return;
            case 11:
                GaugeManager.d((GaugeManager) target, (String) extra, (ApplicationProcessState) value);
                return;
            case 12:
                ImageAssetLoader.a((ImageAssetLoader) target, (Bitmap) value, (Format) extra);
                return;
            case 13:
                InAppMessageImmersiveBaseView.c((View) target, (InAppMessageImmersiveBaseView) extra, (ViewParent) value);
                return;
            case 14:
                ListenerProxyRegistrar registrar = (ListenerProxyRegistrar) target;
                ReflectionUtils.CallbackSpec callbackSpec = (ReflectionUtils.CallbackSpec) extra;
                Runnable runnable = (Runnable) value;
                // Nothing is registered while ListenerProxyRegistrar is in CrashShield's pending
                // reports. Otherwise, any throwable from proxying or from reflective registration
                // is reported there instead of propagating.
                if (!CrashShield.pendingReports.contains(ListenerProxyRegistrar.class)) {
                    try {
                        // The proxy implements the registrar's listener interface, and its handler
                        // receives the callback spec and the runnable.
                        Object proxy = Proxy.newProxyInstance(registrar.listenerInterface.getClassLoader(), new Class[]{registrar.listenerInterface}, registrar.new ProxyHandler(new Object[]{callbackSpec, runnable}));
                        Class targetClass = registrar.targetClass;
                        Method registerMethod = registrar.registerMethod;
                        Object instance = registrar.getTarget();
                        // Registration is a reflective call of registerMethod on the registrar's
                        // target, passing the converted spec and the proxy.
                        ReflectionUtils.invoke(targetClass, instance, registerMethod, new Object[]{registrar.toArgument(callbackSpec), proxy});
                        return;
                    } catch (Throwable th2) {
                        CrashShield.reportCrash(ListenerProxyRegistrar.class, th2);
                        return;
                    }
                }
                return;
            case 15:
                org.chromium.net.impl.i request = (org.chromium.net.impl.i) target;
                // Extra is resolved against the URL in k, so a relative location becomes absolute;
                // for example, base /a/b with location c gives /a/c. The result replaces n and is
                // appended to e.
                String str3 = request.n = URI.create(request.k).resolve((String) extra).toString();
                request.e.add(str3);
                // The redirect callback gets the URL current when the task runs.
                Redirect redirect = (Redirect) value;
                request.k(2, 3, () -> {
                    org.chromium.net.impl.i.b callbackWrapper = request.a_4;
                    String url = request.n;
                    callbackWrapper.getClass();
                    callbackWrapper.b(new RedirectTask(callbackWrapper, redirect, url, (byte) 3), "onRedirectReceived");
                });
                return;
            case 16:
                org.chromium.net.impl.i.b requestCallback = (org.chromium.net.impl.i.b) target;
                ItemDescriptor responseInfo = (ItemDescriptor) extra;
                CronetException exception = (CronetException) value;
                org.chromium.net.impl.i outerRequest = requestCallback.this$0;
                // An exception thrown by the user's onFailed is passed to outerRequest.i instead
                // of propagating, so the metrics step and the counter decrement below still run.
                try {
                    requestCallback.a_4.onFailed(outerRequest, responseInfo, exception);
                } catch (Exception callbackError) {
                    outerRequest.i("onFailed", callbackError);
                }
                requestCallback.this$0.g("maybeReportMetrics", new ObjectDispatchTask(requestCallback, (byte) 5));
                outerRequest.q.e.decrementAndGet();
                return;
            case 17:
                AtomicBoolean atomicBoolean = (AtomicBoolean) target;
                l41.a completer = (l41.a) extra;
                CaseDispatchFunction caseDispatchFunction = (CaseDispatchFunction) value;
                // When the flag is already set, the work is skipped and this task never completes
                // the completer. Otherwise the completer is completed with null on success, or
                // with the thrown error.
                if (!atomicBoolean.get()) {
                    try {
                        caseDispatchFunction.invoke();
                        completer.b(null);
                        return;
                    } catch (Throwable th3) {
                        completer.d(th3);
                        return;
                    }
                }
                return;
            case 18:
                OfflineLicenseHelper.e((PendingResult) extra, (DrmSession) value, (OfflineLicenseHelper) target);
                return;
            case 19:
                SurveyRegistry surveyRegistry = (SurveyRegistry) target;
                surveyRegistry.record((String) extra, (String) value, "android");
                return;
            case 20:
                View view = (View) target;
                ReplayWireframeState replayWireframeState = (ReplayWireframeState) extra;
                ViewStateHandler viewStateHandler = (ViewStateHandler) value;
                // Both the helper check and isAttachedToWindow must pass; a detached view is left
                // as it is.
                if (ComposeUtils.isViewAttached(view) && view.isAttachedToWindow()) {
                    try {
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        // getViewTreeObserver is null-checked before each removal. Any throwable
                        // is logged through the handler's logger rather than rethrown.
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnDrawListener(replayWireframeState.session);
                        }
                        LayoutChangeListener layoutListener = replayWireframeState.screenshotSource;
                        ViewTreeObserver viewTreeObserver2 = view.getViewTreeObserver();
                        if (viewTreeObserver2 != null) {
                            viewTreeObserver2.removeOnGlobalLayoutListener(layoutListener);
                            return;
                        }
                        return;
                    } catch (Throwable th4) {
                        HashCombiner2.logFailure("Removing the viewTreeObserver failed: ", th4, '.', viewStateHandler.config.logger);
                        return;
                    }
                }
                return;
            case 21:
                ViewStateHandler viewStateHandler2 = (ViewStateHandler) target;
                SurveyState surveyState = (SurveyState) extra;
                String str4 = (String) value;
                // Every path clears active if it is set. setRunning(false) is called only when the
                // handler is enabled, surveyState is non-null and enabled, and surveyState matches
                // the string in value.
                if (viewStateHandler2.enabled) {
                    if (surveyState != null && surveyState.enabled) {
                        if (surveyState.matches(str4)) {
                            boolean z = viewStateHandler2.active;
                            if (z) {
                                viewStateHandler2.setActive(false);
                            }
                            viewStateHandler2.setRunning(false);
                            return;
                        }
                        boolean z2 = viewStateHandler2.active;
                        if (z2) {
                            viewStateHandler2.setActive(false);
                            return;
                        }
                        return;
                    } else if (viewStateHandler2.active) {
                        viewStateHandler2.setActive(false);
                        return;
                    } else {
                        return;
                    }
                } else if (viewStateHandler2.active) {
                    viewStateHandler2.setActive(false);
                    return;
                } else {
                    return;
                }
            case 22:
                SimpleGlFrameProcessor.n((List) target, (ValueHolder6) extra, (SimpleGlFrameProcessor) value);
                return;
            case 23:
                ((EntryProcessor) target).process((EntryContext) extra, (Map.Entry) value);
                return;
            case 24:
                androidx.camera.view.d implementation = (androidx.camera.view.d) target;
                SurfaceRequestInfo surfaceRequest = (SurfaceRequestInfo) extra;
                SurfaceCallback surfaceCallback = (SurfaceCallback) value;
                androidx.camera.view.d.a surfaceRequestCallback = implementation.f;
                // a() runs first. If g is then set, g is reset and the request is cancelled and
                // completed with null without being stored.
                surfaceRequestCallback.a();
                if (surfaceRequestCallback.g) {
                    surfaceRequestCallback.g = false;
                    surfaceRequest.cancel();
                    surfaceRequest.completer.b(null);
                    return;
                }
                // Otherwise the request, callback and resolution are stored and f is cleared. When
                // b() returns false, the holder is given the request's width and height as its
                // fixed size, and the log notes that a new surface is awaited.
                surfaceRequestCallback.b = surfaceRequest;
                surfaceRequestCallback.d = surfaceCallback;
                Size size = surfaceRequest.resolution;
                surfaceRequestCallback.a = size;
                surfaceRequestCallback.f = false;
                if (!surfaceRequestCallback.b()) {
                    AppLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceRequestCallback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 25:
                TransportManager.c((TransportManager) target, (TraceMetric) extra, (ApplicationProcessState) value);
                return;
            default:
                // Covers kind values with no case above.
                VideoModifierFragment.ThumbnailInfo thumbnailInfo = (VideoModifierFragment.ThumbnailInfo) target;
                VideoModifierFragment videoModifierFragment = (VideoModifierFragment) extra;
                List list2 = (List) value;
                // With thumbnail info, the cached thumbnail is cleared and the list is hidden
                // (alpha 0). The list is then scrolled to the first VideoResultItem flagged
                // enterFromComposer, and a pre-draw listener runs the bubble transition. Without
                // thumbnail info, the list scrolls to its last item, or nothing happens when it is
                // empty.
                if (thumbnailInfo != null) {
                    videoModifierFragment.cachedThumbnail = null;
                    videoModifierFragment.binding.getClass();
                    videoModifierFragment.binding.recyclerView.setAlpha(0.0f);
                    Iterator it = list2.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ChatItem next = (ChatItem) it.next();
                            // Example: items [text, video not from the composer, video from the
                            // composer] stop the loop with i = 2. When nothing matches, i becomes
                            // -1 and the scroll is skipped.
                            if ((next instanceof ChatItem.VideoResultItem) && ((ChatItem.VideoResultItem) next).enterFromComposer) {
                                break;
                            } else {
                                i++;
                            }
                        } else {
                            i = -1;
                            break;
                        }
                    }
                    if (i >= 0) {
                        videoModifierFragment.binding.getClass();
                        videoModifierFragment.binding.recyclerView.j0(i);
                    }
                    videoModifierFragment.binding.getClass();
                    RecyclerView recyclerView = videoModifierFragment.binding.recyclerView;
                    PreDrawListener.attachTo(recyclerView, new BubbleTransitionRunnable(recyclerView, videoModifierFragment, thumbnailInfo, list2));
                    return;
                } else if (!list2.isEmpty()) {
                    videoModifierFragment.binding.getClass();
                    videoModifierFragment.binding.recyclerView.j0(list2.size() - 1);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The second argument goes to extra and the third to value.
     */
    public DispatchTask2(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.target = obj;
        this.extra = obj2;
        this.value = obj3;
    }

    /**
     * Builds a kind-1 task; run() converts the surface source through SourceConverter's static
     * method when the task executes.
     */
    public DispatchTask2(BaseListener baseListener, SourceConverter converter, SurfaceSource surfaceSource, DispatchOptions options) {
        this.kind = 1;
        this.target = baseListener;
        this.extra = surfaceSource;
        this.value = options;
    }
}
