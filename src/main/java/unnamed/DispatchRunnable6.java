/*
 * Defers one of many unrelated calls behind a single Runnable. The constructor stores a target,
 * two arguments and a kind, and run casts them according to the kind and performs that call. Most
 * kinds forward straight to a static helper or an instance method. A few carry their own logic:
 * loading an emoji font provider, registering an observer and replaying its latest value, binding
 * a surface request, starting background work for a token, and completing a future with a
 * function's result. Argument types that do not match the kind fail with ClassCastException when
 * run is called, not at construction.
 */
package unnamed;

import android.content.Context;
import android.hardware.HardwareBuffer;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.view.ViewParent;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.media3.common.Format;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.video.SyncFenceWrapper;
import androidx.media3.effect.BitmapToHardwareBufferProcessor;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

import com.android.billingclient.api.BillingClient;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.interfaces.Callback;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the call in run; the default branch covers any value not matched by a case.
     */
    public final byte kind;
    public final Object target;
    public final Object argument1;
    public final Object argument2;

    public DispatchRunnable6(Object target, Object argument1, Object argument2, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    /**
     * The adapter parameter is ignored; only the dispatcher, the request wrapper and the second
     * argument are kept.
     */
    public DispatchRunnable6(CaptureCallbackDispatcher target, CaptureCallbackAdapter unused, CaptureRequestWrapper argument1, Object argument2, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        // Used only by kind 21, as a flag that a worker is already registered.
        int found = 0;
        // Each kind runs a different deferred call on the captured target and arguments.
        switch (kind) {
            // Kinds 0 to 3 pass the target and arguments to a library helper without extra logic.
            case 0:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.target,
                        (Format) argument1, (DecoderReuseEvaluation) argument2);
                return;
            case 1:
                AudioTrackAudioOutput.a((AudioTrack) this.target, (Handler) argument1, (ListenerSet) argument2);
                return;
            case 2:
                BasePreloadManager.h((BasePreloadManager) this.target, (MediaSource) argument1, (PredicateLike) argument2);
                return;
            case 3: {
                BitmapToHardwareBufferProcessor target = (BitmapToHardwareBufferProcessor) this.target;
                SyncFenceWrapper arg1 = (SyncFenceWrapper) argument1;
                BitmapToHardwareBufferProcessor.b((HardwareBuffer) argument2, arg1, target);
                return;
            }
            case 4: {
                CameraActivity target = (CameraActivity) this.target;
                CapturedPhoto arg1 = (CapturedPhoto) argument1;
                CaptureOptions arg2 = (CaptureOptions) argument2;
                String[] permissions = CameraActivity.REQUIRED_PERMISSIONS;
                target.handleCaptureResult(arg1, arg2);
                return;
            }
            case 5: {
                CaptureCallbackDispatcher target = (CaptureCallbackDispatcher) this.target;
                CaptureRequestWrapper arg1 = (CaptureRequestWrapper) argument1;
                CaptureCompletedInfo arg2 = (CaptureCompletedInfo) argument2;
                // The wrapper is unwrapped to the underlying request before the dispatcher sees
                // it; kind 6 does the same for failures.
                target.onCaptureCompleted(CaptureCallbackAdapter.unwrap(arg1), arg2);
                return;
            }
            case 6: {
                CaptureCallbackDispatcher target = (CaptureCallbackDispatcher) this.target;
                CaptureRequestWrapper arg1 = (CaptureRequestWrapper) argument1;
                CaptureFailedInfo arg2 = (CaptureFailedInfo) argument2;
                target.onCaptureFailed(CaptureCallbackAdapter.unwrap(arg1), arg2);
                return;
            }
            // Kinds 7, 8, 13, 14, 16 to 18 and 20 likewise forward their target and arguments with
            // no logic of their own.
            case 7:
                ConfigGetParameterHandler.a((BiConsumer) this.target, (String) argument1, (ConfigContainer) argument2);
                return;
            case 8:
                CrashlyticsCore.g((CrashlyticsCore) this.target, (String) argument1, (String) argument2);
                return;
            case 9: {
                ExecutorCallbackRelay target = (ExecutorCallbackRelay) this.target;
                RetrofitCallback arg1 = (RetrofitCallback) argument1;
                Throwable arg2 = (Throwable) argument2;
                // The callback receives the relay's enclosing object and the error.
                arg1.b(target.this$0, arg2);
                return;
            }
            case 10: {
                SurfaceTextureRenderer target = (SurfaceTextureRenderer) this.target;
                Runnable arg1 = (Runnable) argument1;
                Runnable arg2 = (Runnable) argument2;
                // Runs the first runnable once the renderer is released and the second otherwise,
                // so exactly one of them runs.
                if (target.released) {
                    arg1.run();
                } else {
                    arg2.run();
                }
                return;
            }
            case 11: {
                EmojiCompatInitializer.b target = (EmojiCompatInitializer.b) this.target;
                androidx.emoji2.text.d.i arg1 = (androidx.emoji2.text.d.i) argument1;
                ThreadPoolExecutor arg2 = (ThreadPoolExecutor) argument2;
                try {
                    // A missing font provider is raised as an exception, so the catch block
                    // reports it like any other loading error.
                    androidx.emoji2.text.d.c provider = androidx.emoji2.text.a.a(target.a);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.g.b compatConfig = (androidx.emoji2.text.g.b) provider.a;
                    // The config's executor is set under its lock before loading is started with a
                    // callback that holds the loader callback and the executor.
                    synchronized (compatConfig.c) {
                        compatConfig.e = arg2;
                    }
                    provider.a.a(new androidx.emoji2.text.e(arg1, arg2));
                } catch (Throwable error) {
                    // Any Throwable, including the missing provider, reaches the callback, and the
                    // executor is then shut down.
                    arg1.a(error);
                    arg2.shutdown();
                }
                return;
            }
            case 12: {
                ListenerRegistry3.Observers target = (ListenerRegistry3.Observers) this.target;
                ViewListener arg1 = (ViewListener) argument1;
                Executor arg2 = (Executor) argument2;
                Map listeners = target.executors;
                // A null listener or executor throws here, before anything is registered.
                arg1.getClass();
                arg2.getClass();
                // The listener is registered with its executor first and is then sent the latest
                // value on that executor, so a new observer starts from the current value instead
                // of waiting for the next change. Registering the same listener again replaces its
                // executor.
                listeners.put(arg1, arg2);
                Event3 event = target.latestValue;
                arg2.execute(new TaskRunner2(arg1, event, (byte) 0));
                return;
            }
            case 13:
                GaugeManager.d((GaugeManager) this.target, (String) argument1, (ApplicationProcessState) argument2);
                return;
            case 14:
                InAppMessageImmersiveBaseView.c((View) this.target, (InAppMessageImmersiveBaseView) argument1, (ViewParent) argument2);
                return;
            case 15: {
                GetCredentialRequestHolder target = (GetCredentialRequestHolder) this.target;
                BillingQuery.Listener arg1 = (BillingQuery.Listener) argument1;
                Context arg2 = (Context) argument2;
                // Skipped entirely once PurchaseHistoryLoader is in the crashing-classes set; a
                // thrown error is passed to handleThrowable instead of propagating.
                if (!Analytics2.crashingClasses.contains(PurchaseHistoryLoader.class)) {
                    try {
                        ((BillingClientWrapper) target.element).queryPurchaseHistory(BillingQuery.ProductType.SUBS, new DispatchRunnable7(arg1, arg2, (byte) 15));
                    } catch (Throwable error) {
                        Analytics2.handleThrowable(PurchaseHistoryLoader.class, error);
                    }
                }
                return;
            }
            case 16:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((BillingClient) this.target, (AtomicBoolean) argument1,
                        (Callback) argument2);
                return;
            case 17:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.target, (Timeline) argument1,
                        (com.google.common.collect.m) argument2);
                return;
            case 18:
                ((EntryVisitor) this.target).visit((VisitorContext) argument1, (Map.Entry) argument2);
                return;
            case 19: {
                androidx.camera.view.d target = (androidx.camera.view.d) this.target;
                FrameConfig arg1 = (FrameConfig) argument1;
                SurfaceReleaseListener arg2 = (SurfaceReleaseListener) argument2;
                androidx.camera.view.d.a surfaceState = target.f;
                surfaceState.a();
                // A pending flag on the surface state means the request is declined: the flag is
                // cleared, the request is told no surface will come, and its completer finishes
                // with null.
                if (surfaceState.g) {
                    surfaceState.g = false;
                    arg1.willNotProvideSurface();
                    arg1.completer.set(null);
                } else {
                    // Otherwise the request, release listener and resolution are recorded and f is
                    // reset to false. When b() returns false, the SurfaceView holder is fixed to
                    // the requested width and height.
                    surfaceState.b = arg1;
                    surfaceState.d = arg2;
                    Size size = arg1.resolution;
                    surfaceState.a = size;
                    surfaceState.f = false;
                    if (!surfaceState.b()) {
                        CameraLogger.isLevelEnabled(3, "SurfaceViewImpl");
                        surfaceState.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                return;
            }
            case 20:
                TransportManager.c((TransportManager) this.target, (TraceMetric) argument1, (ApplicationProcessState) argument2);
                return;
            case 21: {
                StartWorkTask target = (StartWorkTask) this.target;
                WorkToken arg1 = (WorkToken) argument1;
                FrameHolder holder = target.processor;
                holder.getClass();
                // Starts work for a token unless it can join a running worker or must be turned
                // away. The WorkSpec is read in a database transaction that also fills list. A
                // missing spec, a stale stored generation, or a generation that differs from the
                // running worker's each posts a kind 21 TaskRunner2 with the id to the main
                // executor instead.
                WorkGenerationalId id = arg1.id;
                String workSpecId = id.workSpecId;
                ArrayList list = new ArrayList<>();
                AppDatabase database = holder.workDatabase;
                WorkSpecLookup workSpecQuery = new WorkSpecLookup(holder, list, workSpecId);
                WorkSpec workSpec = (WorkSpec) database.runInTransaction(new ThunkInvoker(workSpecQuery, (byte) 18));
                // A missing spec is logged as a warning before that task is posted.
                if (workSpec == null) {
                    Logger3.get().warning(FrameHolder.TAG, "Didn't find WorkSpec for id " + id);
                    holder.taskExecutor.mainExecutor.execute(new TaskRunner2(holder, id, (byte) 21));
                } else {
                    Object lock;
                    lock = holder.lock;
                    synchronized (lock) {
                        // The inner block re-enters the same monitor, which Java allows, so the
                        // worker lookup runs under the lock already held.
                        synchronized (holder.lock) {
                            if (holder.findWorker(workSpecId) != null) {
                                found = 1;
                            }
                        }
                        if (found != 0) {
                            Set set = (Set) holder.workRuns.get(workSpecId);
                            // Compares against the first token of the existing run set, which the
                            // registration below always creates with one token. A matching
                            // generation joins the running worker, so several tokens can share one
                            // worker.
                            if (((WorkToken) set.iterator().next()).id.generation == id.generation) {
                                set.add(arg1);
                                Logger3 logger = Logger3.get();
                                id.toString();
                                logger.getClass();
                            } else {
                                holder.taskExecutor.mainExecutor.execute(new TaskRunner2(holder, id, (byte) 21));
                            }
                            // Returning inside the lock skips the trailing log step.
                            return;
                        }
                        // With no worker registered, a spec whose stored generation differs from
                        // the token's is not started. Example: token generation 2 against stored
                        // generation 3 posts the kind 21 task.
                        if (workSpec.generation != id.generation) {
                            holder.taskExecutor.mainExecutor.execute(new TaskRunner2(holder, id, (byte) 21));
                            return;
                        }
                        WorkerRunner.Builder builder = new WorkerRunner.Builder(holder.context, holder.configuration, holder.taskExecutor, holder, holder.workDatabase, workSpec, list);
                        WorkerRunner worker = new WorkerRunner(builder);
                        // The worker runs as a coroutine-backed future on the task executor's
                        // dispatcher with a fresh job, and its completion listener runs on the
                        // main executor.
                        ResultFutures.FutureHolder future = CoroutineFutures.launchFuture(worker.taskExecutor.dispatcher.plus(Jobs.newJob()), new WorkerLaunchBlock(worker, null));
                        future.addListener(new WorkerCompletionListener(holder, future, worker, (byte) 14), holder.taskExecutor.mainExecutor);
                        // Both maps are updated inside the locked block, so a later token checked
                        // under this lock finds the worker and its run set together.
                        holder.workers.put(workSpecId, worker);
                        HashSet set = new HashSet<>();
                        set.add(arg1);
                        holder.workRuns.put(workSpecId, set);
                    }
                    Logger3 logger = Logger3.get();
                    id.toString();
                    logger.getClass();
                }
                return;
            }
            case 22: {
                AtomicBoolean target = (AtomicBoolean) this.target;
                ResultFutures.Completer arg1 = (ResultFutures.Completer) argument1;
                NoArgFunction arg2 = (NoArgFunction) argument2;
                // When the flag is already set, the completer is left untouched; otherwise the
                // function's value, or any Throwable it throws, completes it.
                if (!target.get()) {
                    try {
                        // Example: a function returning 5 sets the completer to 5, and one
                        // throwing IllegalStateException sets that exception instead.
                        arg1.set(arg2.invoke());
                        return;
                    } catch (Throwable error) {
                        arg1.setException(error);
                        return;
                    }
                }
                return;
            }
            // Every kind not matched above ends here.
            default:
                ((ActivityLifecycleIntegration) this.target).q((SpanTimestamp) argument1, (SpanTimestamp) argument2);
                return;
        }
    }
}
