/*
 * Bundles twenty-two deferred actions into one Runnable: the byte fixed at construction picks the
 * case and target is cast to the type that case needs. A kind paired with the wrong target
 * therefore fails with ClassCastException only when run. The actions include flushing and shutting
 * down reporting components, handing queued calls to an executor or dispatching them, detaching,
 * hiding or re-enabling views, stopping a HandlerThread, notifying a host activity, scanning an
 * activity's clickable views to attach listeners, and resetting replay state.
 */
package unnamed;

import android.app.Activity;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.effect.SimpleGlFrameProcessor;

import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierFragment;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper;

import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;

import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions on {@code target}; {@code kind} selects which one.
 */
public final class TaggedRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public TaggedRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SentryAndroidOptions options = (SentryAndroidOptions) target;
                long flushTimeoutMillis = options.getFlushTimeoutMillis();
                // The flush is given the timeout configured in the options.
                HubHolder.getInstance().flush(flushTimeoutMillis);
                return;
            }
            case 1: {
                SimpleGlFrameProcessor.M((SimpleGlFrameProcessor) target);
                return;
            }
            case 2: {
                SimulatedStoreBillingWrapper.a((SimulatedStoreBillingWrapper) target);
                return;
            }
            case 3: {
                QueuedCall call = (QueuedCall) target;
                ScheduledExecutorService executor = ExecutorProvider.getScheduledExecutor();
                // The call is not run here: it is wrapped in a CallbackRunnable of kind 10 and
                // handed to the shared scheduled executor, which the cast requires to be a
                // SchedulingExecutor.
                CallbackRunnable r = new CallbackRunnable(call, (byte) 10);
                ((SchedulingExecutor) executor).execute(r);
                return;
            }
            case 4: {
                ((DeferrableSurface) target).b();
                return;
            }
            case 5: {
                SurfaceHolderFrameWriter.r((SurfaceHolderFrameWriter) target);
                return;
            }
            case 6: {
                // Unlike case 5, the target here is the SurfaceHolder itself, passed to a static
                // SurfaceHolderFrameWriter method.
                SurfaceHolderFrameWriter.u((SurfaceHolder) target);
                return;
            }
            case 7: {
                QueuedCallRegistry registry = (QueuedCallRegistry) target;
                AbstractMap calls = registry.calls;
                // A null map means nothing is queued; otherwise each queued call is dispatched in
                // the map's iteration order.
                if (calls != null) {
                    for (QueuedCall call : (Collection<QueuedCall>) calls.values()) {
                        call.dispatch();
                    }
                }
                return;
            }
            case 8: {
                DetachableViewHolder holder = (DetachableViewHolder) target;
                View childAt = holder.view;
                ViewParent parent = childAt.getParent();
                // Only a view whose parent is a ViewGroup is removed; a view with a null parent is
                // left alone.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(childAt);
                    return;
                }
                return;
            }
            case 9: {
                HandlerThread handlerThread = (HandlerThread) target;
                // quitSafely lets messages already due be handled before the looper stops, whereas
                // quit would drop them.
                handlerThread.quitSafely();
                return;
            }
            case 10: {
                HideableViewHolder holder = (HideableViewHolder) target;
                // GONE rather than INVISIBLE, so the view also stops taking space in layout.
                holder.hideableView.setVisibility(View.GONE);
                return;
            }
            case 11:
                UserMetadata.a((UserMetadata) target);
                return;
            case 12: {
                VideoModifierFragment fragment = (VideoModifierFragment) target;
                FragmentActivity activity = fragment.getActivity();
                VideoModifierFragment.Listener listener = null;
                // Only an activity implementing VideoModifierFragment.Listener is notified; a null
                // activity fails the instanceof check and is skipped as well.
                if (activity instanceof VideoModifierFragment.Listener) {
                    listener = (VideoModifierFragment.Listener) activity;
                }
                if (listener != null) {
                    listener.onVideoModifierAction();
                    return;
                }
                return;
            }
            case 13: {
                ClickableViewScanner scanner = (ClickableViewScanner) target;
                // Once ClickableViewScanner is in the crashing-classes set, the scan is skipped
                // entirely.
                if (Analytics2.crashingClasses.contains(ClickableViewScanner.class))
                    return;
                try {
                    Reference activityReference = scanner.activityReference;
                    // The reference is read twice and either read can yield null, so the scan
                    // needs both the root view and the activity to be present.
                    View activityView = ActivityUtils.getActivityRootView((Activity) activityReference.get());
                    Activity activity = (Activity) activityReference.get();
                    if (activityView != null && activity != null) {
                        ArrayList<View> allClickableViews = (ArrayList<View>) ViewHierarchyUtils.getAllClickableViews(activityView);
                        for (View view : allClickableViews) {
                            // Views reported as sensitive are skipped before their text is read.
                            if (!SensitiveViewUtils.isSensitive(view)) {
                                String text = ViewHierarchyUtils.getTextOfView(view);
                                // Only text of 1 to 300 characters qualifies; e.g. an empty label
                                // or a 400-character paragraph gets no listener.
                                if (text.length() > 0 && text.length() <= 300) {
                                    HashSet attachedViews = ClickListenerAttacher.attachedViews;
                                    ClickListenerAttacher.Companion.attach(view, activityView, activity.getLocalClassName());
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                } catch (Throwable throwable) {
                    // Only throwables that are not Exceptions, such as Errors, reach this handler;
                    // Exceptions are dropped by the catch above.
                    Analytics2.handleThrowable(ClickableViewScanner.class, throwable);
                }
                return;
            }
            case 14: {
                ComposeFragment fragment = (ComposeFragment) target;
                FragmentViews fragmentViews = fragment.views;
                if (fragmentViews != null) {
                    // When views is null there is nothing to re-enable and the run ends.
                    fragmentViews.actionView.setClickable(true);
                    return;
                }
                return;
            }
            case 15: {
                ((io.sentry.android.core.g) target).i(true);
                return;
            }
            case 16: {
                ((io.sentry.android.core.s) target).a(null, true);
                return;
            }
            case 17: {
                SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) target;
                systemEventsBreadcrumbsIntegration.p(systemEventsBreadcrumbsIntegration.c);
                return;
            }
            case 18: {
                io.sentry.android.core.internal.util.a tracker = (io.sentry.android.core.internal.util.a) target;
                tracker.O(true);
                io.sentry.util.a collectionLock = io.sentry.android.core.internal.util.a.n;
                // Each static is changed only while its lock is held: the lock is taken with b and
                // released with close on both paths, and if the body throws, a close failure is
                // added as suppressed before the original is rethrown.
                collectionLock.b();
                try {
                    io.sentry.android.core.internal.util.a.o.clear();
                } catch (Throwable throwable) {
                    try {
                        collectionLock.close();
                    } catch (Throwable closeError) {
                        throwable.addSuppressed(closeError);
                    }
                    throw throwable;
                }
                collectionLock.close();
                io.sentry.util.a instanceLock = io.sentry.android.core.internal.util.a.l;
                // The same take, act, close pattern as above, here guarding the static m while it
                // is set to null.
                instanceLock.b();
                try {
                    io.sentry.android.core.internal.util.a.m = null;
                } catch (Throwable throwable) {
                    try {
                        instanceLock.close();
                    } catch (Throwable closeError) {
                        throwable.addSuppressed(closeError);
                    }
                    throw throwable;
                }
                instanceLock.close();
                // The tracker is passed on only after both statics are reset.
                io.sentry.android.core.x.e.p(tracker);
                return;
            }
            case 19: {
                ((io.sentry.android.core.performance.e) target).h();
                return;
            }
            case 20: {
                io.sentry.android.replay.capture.l replayStrategy = (io.sentry.android.replay.capture.l) target;
                io.sentry.android.replay.i recorder = replayStrategy.h;
                if (recorder != null) {
                    recorder.close();
                }
                // An existing recorder is closed first, then the counter k is reset to 0 and i is
                // called with null.
                replayStrategy.k.set(0);
                replayStrategy.i(null);
                io.sentry.protocol.u replayId = io.sentry.protocol.u.b;
                io.sentry.android.replay.capture.c replayIdDelegate = replayStrategy.m;
                DelegatedProperty<Object> property = io.sentry.android.replay.capture.l.u_2[3];
                // getAndSet swaps in the new id and returns the old one atomically; the follow-up
                // task is built only when the id really changed, so running this twice in a row
                // runs it once.
                Object previousReplayId = replayIdDelegate.b.getAndSet(replayId);
                if (!Intrinsics.areEqual(previousReplayId, replayId)) {
                    io.sentry.android.replay.capture.b task = new io.sentry.android.replay.capture.b(previousReplayId, replayId, replayIdDelegate.d);
                    io.sentry.android.replay.capture.l captureStrategy = replayIdDelegate.c;
                    CacheContext cacheContext = captureStrategy.a_4;
                    // Off the main thread the task runs inline; on it, it goes to the background executor.
                    if (!cacheContext.getThreadChecker().isMainThread()) {
                        try {
                            task.invoke();
                            return;
                        } catch (Throwable throwable) {
                            // A failure of the inline task is logged under the task name and not
                            // rethrown.
                            cacheContext.getLogger().log(LogLevel2.ERROR, "Failed to execute task " + ((Object) "CaptureStrategy.runInBackground"), throwable);
                            return;
                        }
                    }
                    io.sentry.android.replay.util.h decorated = new io.sentry.android.replay.util.h("CaptureStrategy.runInBackground", new io.sentry.android.replay.capture.a(task, (byte) 0));
                    // The task is wrapped under the name CaptureStrategy.runInBackground and
                    // submitted to e_3 rather than run on the calling thread.
                    captureStrategy.e_3.submit(decorated);
                    return;
                }
                return;
            }
            default: {
                io.sentry.logger.e loggerController = (io.sentry.logger.e) target;
                // Every kind outside 0 to 20 lands here and passes the shutdown timeout from a_4's
                // options to d.a.
                loggerController.d.a(loggerController.a_4.getShutdownTimeoutMillis());
                return;
            }
        }
    }
}
