/*
 * Groups many small deferred actions in one Runnable. type is fixed at construction and picks
 * which action run performs on target, and target is cast to the class that action expects. Any
 * type outside 0 to 28, including negative values, goes to the default branch. A target that does
 * not fit its type fails with ClassCastException when run executes, not when the object is built.
 * Every Throwable an action raises, checked or not, leaves run unchanged through sneakyThrow.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.HandlerThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.effect.SimpleGlFrameProcessor;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.media3.transformer.SurfaceAssetLoader;

import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionViewModel;
import com.daltarel.freepik.features.lora.presentation.ui.adapter.LoraViewAdapterDelegate;
import com.google.firebase.perf.transport.TransportManager;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.Unit;

public final class SwitchRunnable3 implements Runnable {
    public final byte type;
    public final Object target;

    /**
     * timestamp and duration are ignored, and this constructor always selects type 13.
     */
    public SwitchRunnable3(com.facebook.f.b target, long timestamp, long duration) {
        this.type = 13;
        this.target = target;
    }

    /**
     * Nothing ties type to target's class here; the pairing is tested only by the cast inside run.
     */
    public SwitchRunnable3(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (type) {
                // Cases 0, 1, 2 and the default hide a progress or status view with INVISIBLE
                // rather than GONE, so the view keeps its space in the layout.
                case 0:
                    LoraViewAdapterDelegate.ViewHolder holder = (LoraViewAdapterDelegate.ViewHolder) this.target;
                    holder.binding.progressView.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    MenuBinding menuBinding = (MenuBinding) this.target;
                    menuBinding.loadingView.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ChannelBinding channelBinding = (ChannelBinding) this.target;
                    ((TextView) channelBinding.statusText).setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    ViewDrawListener runnable = (ViewDrawListener) this.target;
                    runnable.tracker.invoke();
                    break;
                case 4:
                    VideoSink.Listener videoSinkListener = (VideoSink.Listener) this.target;
                    videoSinkListener.onFrameAvailableForRendering();
                    break;
                case 5:
                    SurveyRegistry surveyRegistry = (SurveyRegistry) this.target;
                    SurveyRegistry.PendingRecord pendingRecord = surveyRegistry.getPendingRecord();
                    // Nothing happens without a pending record. The counters are reset only when
                    // the session's user id is non-blank, the record has a user id, and the two
                    // differ. For example, record id u1 with session id u2 clears impressions, the
                    // last time and the completed flag, then calls persist(true).
                    if (pendingRecord != null) {
                        String userId = ((UserSession) surveyRegistry.sessionHolder.session).getUserId();
                        String recordUserId = pendingRecord.getUserId();
                        if (!StringChecks.isNullOrBlank(userId) && recordUserId != null && !recordUserId.equals(userId)) {
                            surveyRegistry.impressions = 0;
                            surveyRegistry.lastImpressionTime = 0L;
                            surveyRegistry.completed = false;
                            surveyRegistry.persist(true);
                        }
                    }
                    break;
                case 6:
                    ViewStateHandler viewStateHandler = (ViewStateHandler) this.target;
                    // The loop holds the trackedViews lock, so other code that synchronizes on the
                    // map cannot change it mid-iteration. postInvalidate hands the redraw to the
                    // view's UI thread, so this branch can run on any thread.
                    synchronized (viewStateHandler.trackedViews) {
                        for (View view : viewStateHandler.trackedViews.keySet()) {
                            view.postInvalidate();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    break;
                case 7:
                    PreloadMediaSource preloadMediaSource = (PreloadMediaSource) this.target;
                    PreloadMediaSource.b(preloadMediaSource);
                    break;
                case 8:
                    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                    androidx.lifecycle.m registry = processLifecycleOwner.f;
                    // ON_PAUSE is sent when b is 0, which also sets c. The ON_STOP check reads c
                    // afterwards, so both events fire in one run when b and a_4 are both 0.
                    if (processLifecycleOwner.b == 0) {
                        processLifecycleOwner.c = true;
                        registry.d(androidx.lifecycle.h.a.ON_PAUSE);
                    }

                    if (processLifecycleOwner.a_4 == 0 && processLifecycleOwner.c) {
                        registry.d(androidx.lifecycle.h.a.ON_STOP);
                        processLifecycleOwner.d = true;
                    }
                    break;
                case 9:
                    RadialViewGroup radialViewGroup = (RadialViewGroup) this.target;
                    radialViewGroup.arrangeChildrenInCircle();
                    break;
                case 10:
                    ((UpdateTarget) target).performUpdate();
                    break;
                case 11:
                    ValueAnimator valueAnimator = (ValueAnimator) this.target;
                    valueAnimator.start();
                    break;
                case 12:
                    LinearLayout linearLayout = (LinearLayout) this.target;
                    // The layout is hidden, alpha is restored to 1 and translation to 0, and the
                    // height is set to -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
                    linearLayout.setVisibility(View.GONE);
                    linearLayout.setAlpha(1.0f);
                    linearLayout.setTranslationY(0.0f);
                    linearLayout.getLayoutParams().height = -2;
                    break;
                case 13:
                    com.facebook.f.b source = (com.facebook.f.b) this.target;
                    ((com.facebook.f.e) source).b();
                    break;
                case 14:
                    AiToolsFragment2 aiToolsFragment2 = (AiToolsFragment2) this.target;
                    // isAdded guards the binding access, so the swap from the loading view to the
                    // content happens only while the fragment is attached.
                    if (aiToolsFragment2.isAdded()) {
                        aiToolsFragment2.binding.loadingView.setVisibility(View.GONE);
                        aiToolsFragment2.binding.contentView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 15:
                    WorkerHost.Trigger trigger = (WorkerHost.Trigger) this.target;
                    WorkerHost host = trigger.outer;
                    // host.new Job() builds an inner-class instance bound to the trigger's outer
                    // host, and that instance goes to the host's dispatcher.
                    host.dispatcher.dispatch(host.new Job());
                    break;
                case 16:
                    DelayedAction delayedAction = (DelayedAction) this.target;
                    DelayedAction.runPending(delayedAction);
                    break;
                case 17:
                    SessionActivity sessionActivity = (SessionActivity) this.target;
                    List<String> scopes = SessionActivity.loginScopes;
                    StateHolder state = sessionActivity.getViewModel().mutableUiState;
                    Object value;
                    // This is a read-copy-CAS loop. If another writer changes the state between
                    // getValue and compareAndSet, the copy is rebuilt from the newer value, so no
                    // concurrent update is overwritten.
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, SessionViewModel.UiState.copy$default((SessionViewModel.UiState) value, false, false, false, false, false, null, false, false, false, false, 1535)));
                    break;
                case 18:
                    SimpleGlFrameProcessor simpleGlFrameProcessor = (SimpleGlFrameProcessor) this.target;
                    SimpleGlFrameProcessor.u(simpleGlFrameProcessor);
                    break;
                case 19:
                    SurfaceAssetLoader surfaceAssetLoader = (SurfaceAssetLoader) this.target;
                    SurfaceAssetLoader.c(surfaceAssetLoader);
                    break;
                case 20:
                    RefreshJob refreshJob = (RefreshJob) this.target;
                    // The refresh does not run inline; a CreationsDiffCallback of type 20 is
                    // queued on the shared scheduled executor.
                    ScheduledExecutorService scheduledExecutor = Schedulers.scheduledExecutor();
                    scheduledExecutor.execute(new CreationsDiffCallback(refreshJob, (byte) 20));
                    break;
                case 21:
                    RefreshJob.Listener refreshListener = (RefreshJob.Listener) this.target;
                    refreshListener.onComplete();
                    break;
                case 22:
                    SurfaceHolderFrameWriter frameWriter = (SurfaceHolderFrameWriter) this.target;
                    SurfaceHolderFrameWriter.r(frameWriter);
                    break;
                case 23:
                    SurfaceHolderFrameWriter.Listener listener = (SurfaceHolderFrameWriter.Listener) this.target;
                    listener.onEnded();
                    break;
                case 24:
                    SurfaceRequest surfaceRequest = (SurfaceRequest) this.target;
                    // Passing true allows cancellation to interrupt a thread that is running the
                    // future's task.
                    surfaceRequest.surfaceFuture.cancel(true);
                    break;

                case 25:
                    RetryScheduler retryScheduler = (RetryScheduler) this.target;
                    // pending is cleared first, so scheduleNext runs with no pending entry
                    // recorded.
                    retryScheduler.pending = null;
                    retryScheduler.scheduleNext();
                    break;
                case 26:
                    HandlerThread thread = (HandlerThread) this.target;
                    // quit stops the thread's looper. join then waits up to 1000 ms for the thread
                    // to end and may throw InterruptedException, which the catch below rethrows
                    // unchanged.
                    thread.quit();
                    thread.join(1000);
                    break;
                case 27:
                    // Either step of this chain may be null; collapseActionView runs only when W
                    // and its b are both present.
                    Toolbar.f expandedMenu = ((Toolbar) this.target).W;
                    androidx.appcompat.view.menu.h menuItem = expandedMenu == null ? null : expandedMenu.b;
                    if (menuItem != null) {
                        menuItem.collapseActionView();
                        break;
                    }
                    break;
                case 28:
                    TransportManager.e((TransportManager) this.target);
                    break;
                default:
                    LoadingBinding loadingBinding = (LoadingBinding) this.target;
                    loadingBinding.progressView.setVisibility(View.INVISIBLE);
                    break;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself. The outer throw is never reached and only marks
            // the branch as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from Thread.join) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
