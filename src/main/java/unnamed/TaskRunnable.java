/*
 * Each instance captures up to three objects and a kind byte when it is built. When run, it casts
 * the objects back to the types its case needs and performs that case once. Cases share nothing
 * except the two locals declared first. The cases cover reporting a list result or error,
 * animating text, starting an action mode, wiring observers, reloading cached settings,
 * registering a reflective listener, tracing an upload callback, showing a fragment, reconfiguring
 * a video encoder session and sizing a bottom sheet. The order of the slots must match what the
 * chosen case expects.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Trace;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.common.video.AsyncFrame;
import androidx.media3.common.video.SyncFenceWrapper;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.transformer.PacketConsumerToFrameProcessorAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.features.agent.presentation.ui.AgentShineTextView;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;

import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.impl.CallbackExceptionImpl;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import kotlin.jvm.internal.Ref.IntRef;

// Runs one of several small deferred tasks, selected by kind, over up to three captured arguments.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch case. Values 0 to 26 each have a case; any other value, such as the 27
     * set by the Window constructor, runs the default case.
     */
    public final byte kind;
    /**
     * The slots are untyped and run() casts them per case, so a wrong type shows up only when the
     * task runs, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last here, and the three objects fill first, second and third in order, so
     * they must match the casts of that kind's case.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        // Only cases 4 and 12 use these. In case 12, a non-null obj marks that a cached settings
        // string was parsed and that its result's message should be logged.
        EncryptionContext encryptionContext = null;
        Object obj = null;
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) this.first;
                ResultDispatcher.Listener listener = (ResultDispatcher.Listener) this.second;
                List list = (List) this.third;
                // A non-null error wins: onError is called and the list is ignored. Otherwise the
                // callback is cast to the list-result type before onSuccess, which throws if the
                // listener holds another kind.
                if (th != null) {
                    listener.callback.onError(th);
                    return;
                } else {
                    ((ListResultSource.Callback) listener.callback).onSuccess(list);
                    return;
                }
            case 1:
                AgentShineTextView agentShineTextView = (AgentShineTextView) this.first;
                // Shows the list entry at the index held in the IntRef with an ellipsis appended;
                // e.g. index 2 of [a, b, c] gives "c…". An index outside the list throws. The text
                // then fades to full opacity over 180 ms.
                agentShineTextView.setText(String.format("%s…", Arrays.copyOf(new Object[]{((List) this.third).get(((IntRef) this.second).element)}, 1)));
                agentShineTextView.animate().alpha(1.0f).setDuration(180L).start();
                return;
            case 2:
                ActionModeController actionModeController = (ActionModeController) this.first;
                ActionModeOwner actionModeOwner = (ActionModeOwner) this.second;
                ActionModeController.Session session = (ActionModeController.Session) this.third;
                // Starts a floating action mode (type 1) on the controller's view, wrapping the
                // owner. If the view returns null, the session is closed.
                actionModeController.actionMode = actionModeController.view.startActionMode(new ActionModeWrapper(actionModeOwner), 1);
                if (actionModeController.actionMode == null) {
                    session.close();
                    return;
                }
                return;
            case 3:
                // This case, like cases 5, 7, 11, 13, 14, 17, 19, 22 and 23, only casts the slots
                // to the callee's parameter types and forwards them in order. Case 23 leaves the
                // third slot as Object. A slot of the wrong type throws ClassCastException here.
                BasePreloadManager.c((BasePreloadManager) this.first, (MediaItem) this.second, (PredicateLike) this.third);
                return;
            case 4:
                ArrayList arrayList = (ArrayList) this.first;
                Observer observer = (Observer) this.second;
                String str = (String) this.third;
                try {
                    // Takes the first item whose key passes the check against str, then passes the
                    // observer to that item's live data. No match or null live data does nothing.
                    // Every element is cast to SelectionItem while scanning, and an
                    // IllegalArgumentException thrown during this is swallowed.
                    for (Object next : arrayList) {
                        if (Intrinsics.b(((SelectionItem) next).getKey(), str)) {
                            obj = next;
                            break;
                        }
                    }
                    SelectionSource selectionSource = (SelectionItem) obj;
                    if (selectionSource != null) {
                        androidx.lifecycle.n<SelectionState> liveData = selectionSource.getLiveData();
                        if (liveData != null) {
                            liveData.i(observer);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (IllegalArgumentException unused) {
                    return;
                }
            case 5:
                ChangePlanFragment.handlePlanChange((ChangePlanFragment) this.first, (String) this.second, (String) this.third);
                return;
            case 6:
                RangeBinder.Updater updater = (RangeBinder.Updater) this.first;
                Float f = (Float) this.second;
                Float f2 = (Float) this.third;
                float floatValue = f.floatValue();
                // Unboxing means a null Float throws NullPointerException before update. The range
                // view is made visible only after the update succeeds.
                updater.update(floatValue, f2.floatValue());
                updater.owner.rangeView.setVisibility(View.VISIBLE);
                return;
            case 7:
                CrashlyticsCore.k((CrashlyticsCore) this.first, (String) this.second, (String) this.third);
                return;
            case 8:
                List list2 = (List) this.third;
                CreateFragment createFragment = (CreateFragment) this.first;
                PagerHolder pagerHolder = (PagerHolder) this.second;
                // With a non-empty list and a page callback set, the callback is replayed for the
                // pager's current item. refreshPages runs in every case, even for an empty list.
                if (!list2.isEmpty()) {
                    PageCallback pageCallback = createFragment.pageCallback;
                    if (pageCallback != null) {
                        ViewPager2 viewPager2 = (ViewPager2) pagerHolder.pager;
                        pageCallback.onPageSelected(viewPager2, viewPager2.getCurrentItem());
                    }
                }
                createFragment.refreshPages();
                return;
            case 9:
                Gate gate = (Gate) this.first;
                Runnable runnable = (Runnable) this.second;
                Runnable runnable2 = (Runnable) this.third;
                // Runs exactly one of the two runnables, chosen by the gate's flag at run time
                // rather than at construction.
                if (gate.enabled) {
                    runnable.run();
                    return;
                } else {
                    runnable2.run();
                    return;
                }
            case 10:
                ListenerRegistry.Holder holder = (ListenerRegistry.Holder) this.first;
                Executor executor = (Executor) this.second;
                Callback callback = (Callback) this.third;
                ListenerRegistry listenerRegistry = holder.this$0;
                // Nothing is posted once the registry is in ERROR. An executor that rejects the
                // task is logged as a warning, and the exception does not escape run().
                if (listenerRegistry.state != ListenerRegistry.State.ERROR) {
                    try {
                        executor.execute(new ReplyRunnable(callback));
                        return;
                    } catch (RejectedExecutionException e) {
                        Logger3.logWarning(listenerRegistry.tag, "Unable to post to the supplied executor.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                EnhancedIntentService.a((EnhancedIntentService) this.first, (Intent) this.second, (TaskCompletionSource) this.third);
                return;
            case 12:
                Context context = (Context) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                // The cached settings string is read from a private preferences file under the key
                // str2.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.preferences.APP_SETTINGS", 0);
                String string = sharedPreferences.getString(str2, null);
                // A cached string that passes the emptiness check is parsed; unparsable JSON
                // leaves jSONObject null, so parsing is skipped.
                if (!SdkState.isNullOrEmpty(string)) {
                    if (string == null) {
                        Errors.illegalState("Required value was null.");
                        return;
                    }
                    JSONObject jSONObject;
                    try {
                        jSONObject = new JSONObject(string);
                    } catch (JSONException unused2) {
                        com.facebook.e sdk = com.facebook.e.a_4;
                        jSONObject = null;
                    }
                    // The cached result is kept in encryptionContext so its message can be logged
                    // after the fresh load below.
                    if (jSONObject != null) {
                        encryptionContext = AppSettingsManager.parseSettings(str3, jSONObject);
                        obj = encryptionContext;
                    }
                }
                AppSettingsManager appSettingsManager2 = AppSettingsManager.INSTANCE;
                // Settings are loaded fresh in every case, parsed for str3 and written back over
                // the cached string, so the next run starts from this load.
                JSONObject settingsJson = AppSettingsManager.loadSettingsJson();
                AppSettingsManager.parseSettings(str3, settingsJson);
                sharedPreferences.edit().putString(str2, settingsJson.toString()).apply();
                // Only the cached result's message is logged, only when it is non-empty, and only
                // while warningLogged is still false.
                if (obj != null) {
                    String str4 = encryptionContext.message;
                    if (!AppSettingsManager.warningLogged && str4.length() > 0) {
                        AppSettingsManager.warningLogged = true;
                        io.sentry.android.core.c1.e(AppSettingsManager.TAG, str4);
                    }
                }
                JSONObject gateKeepersJson = GateKeeperManager.loadGateKeepersJson();
                Context appContext = com.facebook.e.a();
                // The key is the fixed prefix, then a dot, then str3, so each str3 gets its own
                // gatekeeper entry.
                String gateKeepersKey = String.format("com.facebook.internal.APP_GATEKEEPERS.%s", Arrays.copyOf(new Object[]{str3}, 1));
                appContext.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(gateKeepersKey, gateKeepersJson.toString()).apply();
                GateKeeperManager.parseGateKeepers(str3, gateKeepersJson);
                AppEventsLogger appEventsLogger = AppEventsLogger.INSTANCE;
                Context applicationContext = com.facebook.e.a();
                String appId = com.facebook.e.b();
                // Automatic event logging starts only when this guard passes and the context is an
                // Application; with any other context a warning is logged instead.
                if (com.facebook.o.c()) {
                    if (applicationContext instanceof Application) {
                        String tag = EventLogger2.TAG;
                        EventLogger2.Companion.startAutoLogging((Application) applicationContext, appId);
                    } else {
                        io.sentry.android.core.c1.e(AppEventsLogger.TAG, "Automatic logging of basic events will not happen, because FacebookSdk.getApplicationContext() returns object that is not instance of android.app.Application. Make sure you call FacebookSdk.sdkInitialize() from Application class and pass application context.");
                    }
                }
                // The load counts as SUCCESS only if loadedSettings now holds an entry for str3,
                // otherwise ERROR; onLoadFinished runs after the state is set.
                AppSettingsManager.loadingState.set(AppSettingsManager.loadedSettings.containsKey(str3) ? AppSettingsManager.LoadState.SUCCESS : AppSettingsManager.LoadState.ERROR);
                appSettingsManager2.onLoadFinished();
                return;
            case 13:
                GaugeManager.a((GaugeManager) this.first, (String) this.second, (ApplicationProcessState) this.third);
                return;
            case 14:
                GoogleDeviceIdentifiersFetcher.a((GoogleDeviceIdentifiersFetcher) this.first, (Application) this.second, (OneArgFunction) this.third);
                return;
            case 15:
                ReflectiveProxy reflectiveProxy = (ReflectiveProxy) this.first;
                ReflectionUtil.Target target = (ReflectionUtil.Target) this.second;
                Runnable runnable3 = (Runnable) this.third;
                // Skipped while ReflectiveProxy is in the disabled set. Otherwise a dynamic proxy
                // implementing listenerClass is built, with a handler holding the target and
                // runnable. registerMethod is then invoked reflectively on the instance with the
                // converted target and that proxy. Any throwable goes to
                // Analytics2.handleThrowable.
                if (!Analytics2.disabledClasses.contains(ReflectiveProxy.class)) {
                    try {
                        Object listenerProxy = Proxy.newProxyInstance(reflectiveProxy.listenerClass.getClassLoader(), new Class[]{reflectiveProxy.listenerClass}, reflectiveProxy.new Handler(new Object[]{target, runnable3}));
                        ReflectionUtil.invokeMethod(reflectiveProxy.targetClass, reflectiveProxy.getInstance(), reflectiveProxy.registerMethod, new Object[]{reflectiveProxy.toArgument(target), listenerProxy});
                        return;
                    } catch (Throwable th2) {
                        Analytics2.handleThrowable(ReflectiveProxy.class, th2);
                        return;
                    }
                } else {
                    return;
                }
            case 16:
                org.chromium.net.impl.h sink = (org.chromium.net.impl.h) this.first;
                String str5 = (String) this.second;
                org.chromium.net.impl.j.a uploadTask = (org.chromium.net.impl.j.a) this.third;
                // The trace section named after str5 is ended on both the normal and the
                // exceptional path. A failure while ending it is attached as suppressed.
                TraceSection.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + str5 + " running " + "callback");
                try {
                    org.chromium.net.impl.i urlRequest = ((org.chromium.net.impl.i.c) sink).this$0;
                    try {
                        uploadTask.run();
                    } catch (Throwable th3) {
                        // A throwable from the upload task is reported to the request as a
                        // callback exception instead of being thrown.
                        urlRequest.f(new CallbackExceptionImpl("Exception received from UploadDataProvider", th3));
                    }
                } catch (Throwable th4) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
                Trace.endSection();
                return;
            case 17:
                MediaPlayerThreadOwner.c((MediaPlayerThreadOwner) this.first, (Surface) this.second, (CountDownLatch) this.third);
                return;
            case 18:
                FragmentManager fragmentManager = (FragmentManager) this.first;
                androidx.fragment.app.d baseFragment = (BaseFragment) this.second;
                String str6 = (String) this.third;
                try {
                    // When the manager check passes, the fragment goes through a new transaction
                    // on that manager with the tag; otherwise show() is used. An exception with a
                    // message is passed to Timber, one without a message is dropped, and neither
                    // is rethrown.
                    if (fragmentManager.P()) {
                        androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                        transaction.d(0, baseFragment, str6, 1);
                        transaction.i(true, true);
                    } else {
                        baseFragment.show(fragmentManager, str6);
                    }
                    return;
                } catch (Exception e2) {
                    String message = e2.getMessage();
                    if (message != null) {
                        LogTree defaultTree = Logging.defaultTree;
                        Timber.a.b(e2, message);
                    }
                    return;
                }
            case 19:
                PacketConsumerToFrameProcessorAdapter.n((PacketConsumerToFrameProcessorAdapter) this.first, (AsyncFrame) this.second, (SyncFenceWrapper) this.third);
                return;
            case 20:
                View targetView = (View) this.first;
                DrawListenerHolder drawListenerHolder = (DrawListenerHolder) this.second;
                DrawTracker drawTracker = (DrawTracker) this.third;
                // Only views that are supported and still attached are handled. The
                // ViewTreeObserver is fetched again before each removal, and a failure is logged
                // with the owner's tag.
                if (ViewUtils.isSupported(targetView) && targetView.isAttachedToWindow()) {
                    try {
                        ViewTreeObserver viewTreeObserver = targetView.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnDrawListener(drawListenerHolder.drawListener);
                        }
                        GlobalLayoutListener globalLayoutListener = drawListenerHolder.layoutListener;
                        ViewTreeObserver viewTreeObserver2 = targetView.getViewTreeObserver();
                        if (viewTreeObserver2 != null) {
                            viewTreeObserver2.removeOnGlobalLayoutListener(globalLayoutListener);
                        }
                    } catch (Throwable th6) {
                        Errors.logWithCause("Removing the viewTreeObserver failed: ", th6, '.', drawTracker.owner.tag);
                        return;
                    }
                }
                return;
            case 21:
                Controller.Session session2 = (Controller.Session) this.first;
                FrameConfig frameConfig = (FrameConfig) this.second;
                Payload payload = (Payload) this.third;
                // A request that is already serviced skips reconfiguration and reaches the debug
                // log below.
                if (!frameConfig.servicedCompleter.future.isDone()) {
                    VideoEncoderSession videoEncoderSession = session2.this$0.videoEncoderSession;
                    // Ordinals 0, 2 and 4 always lead to a new session, and 1 and 3 lead to one
                    // only when the session holds a different request. Any other ordinal is
                    // reported as unhandled and the case returns.
                    int ordinal = videoEncoderSession.state.ordinal();
                    boolean reconfigure;
                    if (ordinal == 0 || ordinal == 2 || ordinal == 4) {
                        reconfigure = true;
                    } else if (ordinal == 1 || ordinal == 3) {
                        // A session already bound to this request is left as it is.
                        reconfigure = videoEncoderSession.request != frameConfig;
                    } else {
                        ListenerDispatcher.failUnhandledState(videoEncoderSession.state, "State ", " is not handled");
                        return;
                    }
                    if (reconfigure) {
                        Controller controller = session2.this$0;
                        // The replacement session is built from the controller's factory and both
                        // executors, not derived from the old session.
                        VideoEncoderSession newSession = new VideoEncoderSession(controller.encoderFactory, controller.executor, controller.backgroundExecutor);
                        VideoCapabilities videoCapabilities = (VideoCapabilities) Controller.resolveCapabilities(session2.this$0.mediaSpecSource);
                        ColorProfile colorProfile = frameConfig.colorProfile;
                        ModelLimits modelLimits = EncoderConfigResolver.resolve(videoCapabilities, colorProfile, session2.this$0.profilesProvider);
                        Quality quality = videoCapabilities.quality;
                        Size size = frameConfig.resolution;
                        Range range = frameConfig.fpsRange;
                        // Limits with a profile select the profile-based supplier, and limits
                        // without one select the default supplier. Both get the same payload,
                        // quality, size, color profile and fps range.
                        EncoderConfig encoderConfig = (EncoderConfig) (modelLimits.profile != null
                                ? new ProfileEncoderConfigSupplier(modelLimits.codecInfo, payload, quality, size, modelLimits.profile, colorProfile, range)
                                : new DefaultEncoderConfigSupplier(modelLimits.codecInfo, payload, quality, size, colorProfile, range)).get();
                        boolean quirkEnabled = session2.this$0.applyDataSpaceQuirk;
                        // The default data space is forced only for the default MIME type, and
                        // only when the controller's quirk flag is on and the device reports that
                        // quirk.
                        if (Intrinsics.b(encoderConfig.getMimeType(), EncoderDefaults.mimeType)) {
                            MediaCodecDefaultDataSpaceQuirk mediaCodecDefaultDataSpaceQuirk = DeviceQuirks.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                            if (quirkEnabled && mediaCodecDefaultDataSpaceQuirk != null) {
                                DataSpace dataSpace = EncoderDefaults.dataSpace;
                                AutoEncoderConfig.Builder builder = encoderConfig.toBuilder();
                                builder.dataSpace = dataSpace;
                                encoderConfig = builder.build();
                            }
                        }
                        ListenableFuture future;
                        // A fresh session should be at ordinal 0; any other state yields an
                        // already-failed future instead of configuring.
                        if (newSession.state.ordinal() != 0) {
                            IllegalStateException stateException = new IllegalStateException("configure() shouldn't be called in " + newSession.state);
                            future = new ImmediateFuture.Failed<>(stateException);
                        } else {
                            newSession.state = VideoEncoderSession.State.INITIALIZING;
                            // This binding is what the ordinal 1 and 3 check compares against on
                            // later runs.
                            newSession.request = frameConfig;
                            newSession.toString();
                            Logger3.isLoggable(3, "VideoEncoderSession");
                            // Each completer is paired with its future, tagged with a pending
                            // marker, then stored on the session and retagged with the session's
                            // text. If storing throws, that future fails with the exception.
                            FutureAdapter.Completer releasedCompleter = new FutureAdapter.Completer<>();
                            FutureAdapter.CompleterFuture releasedFuture = new FutureAdapter.CompleterFuture<>(releasedCompleter);
                            releasedCompleter.future = releasedFuture;
                            releasedCompleter.tag = PendingTag.class;
                            try {
                                newSession.releasedCompleter = releasedCompleter;
                                releasedCompleter.tag = "ReleasedFuture " + newSession;
                            } catch (Exception e3) {
                                releasedFuture.setException(e3);
                            }
                            newSession.releasedFuture = releasedFuture;
                            FutureAdapter.Completer readyCompleter = new FutureAdapter.Completer<>();
                            FutureAdapter.CompleterFuture readyFuture = new FutureAdapter.CompleterFuture<>(readyCompleter);
                            readyCompleter.future = readyFuture;
                            readyCompleter.tag = PendingTag.class;
                            try {
                                newSession.readyToReleaseCompleter = readyCompleter;
                                readyCompleter.tag = "ReadyToReleaseFuture " + newSession;
                            } catch (Exception e4) {
                                readyFuture.setException(e4);
                            }
                            newSession.readyToReleaseFuture = readyFuture;
                            // Configuration runs as a callable, and its future gets a callback on
                            // the session's executor. Later steps see only a non-cancelling view
                            // of it.
                            FutureAdapter.CompleterFuture configureFuture = FutureAdapter.getFuture(new TaskCallable(newSession, frameConfig, encoderConfig, (byte) 6));
                            TaskCallback taskCallback = new TaskCallback(newSession, (byte) 15);
                            Executor sessionExecutor = newSession.executor;
                            configureFuture.addListener(new FutureUtils.CallbackListener<>(configureFuture, taskCallback), sessionExecutor);
                            future = FutureUtils.nonCancelling(configureFuture);
                        }
                        Controller controller2 = session2.this$0;
                        // The new session replaces the controller's current one before
                        // configuration finishes. The configured callback runs on the controller's
                        // executor once the future completes.
                        controller2.videoEncoderSession = newSession;
                        SessionConfiguredCallback configuredCallback = new SessionConfiguredCallback(session2, newSession);
                        SequentialExecutor controllerExecutor = controller2.executor;
                        future.addListener(new FutureUtils.CallbackListener<>(future, configuredCallback), controllerExecutor);
                        return;
                    }
                }
                // Reached for a serviced request or when a session at ordinal 1 or 3 already holds
                // this request.
                Logger3.logDebug("Recorder", "Ignore the SurfaceRequest " + frameConfig + " isServiced: " + frameConfig.servicedCompleter.future.isDone() + " VideoEncoderSession: " + session2.this$0.videoEncoderSession + " has been configured with a persistent in-progress recording.");
                return;
            case 22:
                TransportManager.d((TransportManager) this.first, (NetworkRequestMetric) this.second, (ApplicationProcessState) this.third);
                return;
            case 23:
                Util.a((LicenseRequest) this.first, (Runnable) this.second, this.third);
                return;
            case 24:
                View view = (View) this.first;
                View view2 = (View) this.second;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.third;
                // Measures the content at the parent's exact width with unbounded height.
                view.measure(View.MeasureSpec.makeMeasureSpec(view2.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int measuredHeight = view.getMeasuredHeight();
                // A height below 1, or not below the parent's height, passes 3 alone. Otherwise
                // the height is passed first and then 4. 3 and 4 are the library's expanded and
                // collapsed state values. E.g. 300 inside a parent of 1000 takes the second path,
                // while 0 or 1200 take the first.
                if (1 > measuredHeight || measuredHeight >= view2.getHeight()) {
                    bottomSheetBehavior.P(3);
                    return;
                } else {
                    bottomSheetBehavior.O(measuredHeight);
                    bottomSheetBehavior.P(4);
                    return;
                }
            case 25:
                io.sentry.android.core.e integration = (io.sentry.android.core.e) this.first;
                Runnable runnable4 = (Runnable) this.second;
                String str7 = (String) this.third;
                try {
                    // Any throwable from the runnable is swallowed; a warning naming str7 is
                    // logged only when str7 is non-null.
                    runnable4.run();
                    return;
                } catch (Throwable th7) {
                    if (str7 != null) {
                        integration.b.getLogger().b(LogLevel2.WARNING, "Failed to execute ".concat(str7));
                        return;
                    }
                    return;
                }
            case 26:
                EnvelopeFileObserverIntegration envelopeFileObserverIntegration = (EnvelopeFileObserverIntegration) this.first;
                SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) this.second;
                String str8 = (String) this.third;
                io.sentry.util.a lock = envelopeFileObserverIntegration.d_3;
                // The lock is held around the flag check and the call and released on both paths.
                // A failure from close is added as suppressed to the original throwable.
                lock.b();
                try {
                    if (!envelopeFileObserverIntegration.c) {
                        envelopeFileObserverIntegration.b(sentryAndroidOptions, str8);
                    }
                } catch (Throwable th8) {
                    try {
                        lock.close();
                    } catch (Throwable th9) {
                        th8.addSuppressed(th9);
                    }
                    throw th8;
                }
                lock.close();
                return;
            default:
                Window window = (Window) this.first;
                Window.Callback callback2 = (Window.Callback) this.second;
                Runnable runnable5 = (Runnable) this.third;
                // peekDecorView does not create the decor, so nothing happens before one exists.
                // Otherwise the window callback is replaced and a draw listener built from the
                // decor view and runnable is added.
                View peekDecorView = window.peekDecorView();
                if (peekDecorView != null) {
                    window.setCallback(callback2);
                    peekDecorView.getViewTreeObserver().addOnDrawListener(new io.sentry.android.core.internal.util.h(peekDecorView, runnable5));
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind 1. The parameter order differs from the slots: the view goes to first and the
     * IntRef to second.
     */
    public TaskRunnable(IntRef intRef, AgentShineTextView agentShineTextView, List list) {
        this.kind = 1;
        this.first = agentShineTextView;
        this.third = list;
        this.second = intRef;
    }

    /**
     * Fixes kind 8, with the fragment in first, the holder in second and the list in third.
     */
    public TaskRunnable(List list, CreateFragment createFragment, PagerHolder pagerHolder) {
        this.kind = 8;
        this.third = list;
        this.first = createFragment;
        this.second = pagerHolder;
    }

    /**
     * Kind 27 has no case of its own, so run() takes the default case.
     */
    public TaskRunnable(Window window, Window.Callback callback, Runnable runnable, io.sentry.android.core.a0 integration) {
        this.kind = 27;
        this.first = window;
        this.second = callback;
        this.third = runnable;
    }
}
