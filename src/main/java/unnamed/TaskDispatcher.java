/*
 * One Runnable type for many unrelated deferred actions. The code byte picks a branch, and target
 * is cast to the type that branch expects, so a code and target that don't match throw
 * ClassCastException when run. Most branches make a single call on the target, such as hiding a
 * view, dismissing a popup, starting an animator or notifying a listener. A few carry more logic:
 * progress updates, scroll restore, list reloads, removal of old files and finishing spans. Any
 * code above 28 falls to the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.GenerationStatus;
import com.daltarel.freepik.core.platform.views.GenerationStatusView;
import com.daltarel.freepik.features.lora.presentation.ui.adapter.LoraViewAdapterDelegate;
import com.daltarel.freepik.features.searcher.presentation.ui.SearcherFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class TaskDispatcher implements Runnable {
    public final byte code;
    public final Object target;

    public TaskDispatcher(Object target, byte code) {
        super();
        this.code = code;
        this.target = target;
    }

    /**
     * Selects branch 21, with the callback as the target.
     */
    public TaskDispatcher(com.facebook.f.b callback, long current, long total) {
        super();
        this.code = 21;
        this.target = callback;
    }

    @Override
    public final void run() {
        // Used only as the loop counter in branch 27.
        int index = 0;
        switch(this.code) {
            case 0: {
                GenerationStatusView view = (GenerationStatusView)this.target;
                int defaultValue = GenerationStatusView.DEFAULT_VALUE;
                UseImageBottomSheetBinding binding = view.binding;
                GenerationStatus status = view.currentStatus;
                GenerationStatus.GeneratingStatus generating = null;
                if(status instanceof GenerationStatus.GeneratingStatus) {
                    generating = (GenerationStatus.GeneratingStatus)status;
                }

                if(generating != null) {
                    // Progress is elapsed milliseconds over the expected duration, clamped to
                    // 0..1. For example, 3000 ms into a 10 second generation gives 0.3, which is
                    // sent to the indicator as 300.
                    float elapsed = (float)(System.currentTimeMillis() - view.startTimeMillis);
                    float progress = 0f;
                    // A zero or negative duration leaves progress at 0 instead of dividing by it.
                    if(generating.durationSeconds > 0L) {
                        progress = MathUtils.coerceIn(elapsed / (generating.durationSeconds * 1000L), 0f, 1f);
                    }

                    ((LinearProgressIndicator)binding.progressIndicator).setProgressCompat((int)(1000f * progress), true);
                    // Below full progress, the view reposts its progressUpdater 250 ms later; at
                    // full progress the bar is hidden and nothing is rescheduled. A status other
                    // than generating also ends the loop.
                    if(progress >= 1f) {
                        ((LinearProgressIndicator)binding.progressIndicator).setVisibility(View.INVISIBLE);
                    }
                    else {
                        view.postDelayed(view.progressUpdater, 250L);
                    }
                }

                return;
            }
            case 1: {
                NestedListAdapter.ViewHolder holder = (NestedListAdapter.ViewHolder)this.target;
                int position = holder.getAbsoluteAdapterPosition();
                // A saved pair for this adapter position is passed to the layout manager; a
                // position with nothing saved is left alone.
                Pair2<Integer, Integer> saved = holder.outer.scrollPositions.get(position);
                if(saved != null) {
                    int first = saved.first().intValue();
                    int second = saved.second().intValue();
                    holder.layoutManager.k1(first, second);
                }

                return;
            }
            case 2: {
                SelectorFragment fragment = (SelectorFragment)this.target;
                CreationCardBinding binding = fragment.binding;
                // When the binding has been cleared, nothing is posted.
                if(binding != null) {
                    ((RecyclerView)binding.badge).post(new MetricsTask(fragment, (byte)16));
                }

                return;
            }
            case 3: {
                ImageGeneratorBinding binding = ((ImageGeneratorFragment)this.target).binding;
                RecyclerView recyclerView = binding.generations.recyclerView;
                // The animation is set first and then scheduled, so the list's children play it at
                // the next layout.
                recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_scale_fade_in));
                recyclerView.scheduleLayoutAnimation();
                return;
            }
            case 4: {
                ItemListAdapter.ViewHolder holder = (ItemListAdapter.ViewHolder)this.target;
                holder.binding.overlay.setVisibility(View.INVISIBLE);
                return;
            }
            case 5: {
                InAppMessageHtmlBaseView.h(((WebView)this.target));
                return;
            }
            case 6: {
                ((LegacyPlayerControlView)this.target).hide();
                return;
            }
            case 7: {
                ((ImageView)((LoraViewAdapterDelegate.ViewHolder)this.target).binding.image).setVisibility(View.INVISIBLE);
                return;
            }
            case 8: {
                ((PendingUpdate)this.target).apply();
                return;
            }
            case 9: {
                ((PopupWindow)this.target).dismiss();
                return;
            }
            case 10: {
                Fragment2 fragment = (Fragment2)this.target;
                // Restores the saved state first, then clears the one-shot scroll flag so it acts
                // only once.
                fragment.restorer.state = fragment.savedState;
                if(fragment.scrollToTopPending) {
                    fragment.scrollToTopPending = false;
                    BindingHolder holder = fragment.holder;
                    if(holder != null) {
                        holder.recyclerView.j0(0);
                    }
                }

                return;
            }
            case 11: {
                ((BindingHolder)this.target).progressView.setVisibility(View.INVISIBLE);
                return;
            }
            case 12: {
                PlaybackVideoGraphWrapper.b(((PlaybackVideoGraphWrapper)this.target));
                return;
            }
            case 13: {
                ((VideoSink.Listener)this.target).onFirstFrameRendered();
                return;
            }
            case 14: {
                ItemStore store = (ItemStore)this.target;
                List items = store.loadItems();
                // Items are loaded outside the lock and swapped in under it, so a reader holding
                // the lock sees the old or the new contents, never a half-filled list. ready is
                // set only after the swap.
                synchronized(store.lock) {
                    store.items.clear();
                    store.items.addAll(items);
                }

                store.ready = true;
                return;
            }
            case 15: {
                ((ToggleController)this.target).setActive(false);
                return;
            }
            case 16: {
                PreloadMediaSource.c(((PreloadMediaSource)this.target));
                return;
            }
            case 17: {
                androidx.profileinstaller.c.b(((Context)this.target), new InlineExecutor(), androidx.profileinstaller.c.a_4, false);
                return;
            }
            case 18: {
                ((RadialViewGroup)this.target).arrangeChildrenInCircle();
                return;
            }
            case 19: {
                ((ValueAnimator)this.target).start();
                return;
            }
            case 20: {
                Controller.Session session = ((PendingStart)this.target).session;
                // A cancelled session skips the work. Otherwise the surface gate is closed, and a
                // session task with code 21 is added as a listener on the wrapped close future,
                // running on the controller's executor.
                if(!session.cancelled) {
                    DebugLog.log(3, "Recorder");
                    FrameConfig frameConfig = session.frameConfig;
                    Payload payload = session.payload;
                    Controller controller = session.outer;
                    Objects.toString(controller.state);
                    DebugLog.log(3, "Recorder");
                    SurfaceGate gate = controller.surfaceGate;
                    gate.close();
                    FutureUtils.wrap(gate.closeFuture).addListener(new SessionTask(session, frameConfig, payload, (byte)21), controller.executor);
                }

                return;
            }
            case 21: {
                ((com.facebook.f.e)(com.facebook.f.b)this.target).b();
                return;
            }
            case 22: {
                ConnectionMonitor monitor = ((ConnectionMonitor.Watcher)this.target).outer;
                // Each run registers a new inner Listener of the monitor with its registry.
                monitor.registry.register(monitor.new Listener());
                return;
            }
            case 23: {
                RefreshJob.execute(((RefreshJob)this.target));
                return;
            }
            case 24: {
                ((PlaybackUi.Action)this.target).perform();
                return;
            }
            case 25: {
                ViewBindings binding = ((SearcherFragment)this.target).binding;
                if(binding != null) {
                    ((RecyclerView)binding.results).j0(0);
                }

                return;
            }
            case 26: {
                OptionsSheet sheet = (OptionsSheet)this.target;
                // The sheet registers itself with its host only while it is added.
                if(sheet.isAdded()) {
                    sheet.host.sheet = sheet;
                }

                return;
            }
            case 27: {
                File[] files = ((File)this.target).listFiles();
                // listFiles returns null when the target is not a readable directory, and then the
                // loop is skipped.
                if(files != null) {
                    int length = files.length;
                    while(index < length) {
                        File file = files[index];
                        // Files last modified more than 300000 ms, which is five minutes, before
                        // Charsets.startTimeMillis are passed on; newer files are kept.
                        if(file.lastModified() < Charsets.startTimeMillis - 300000L) {
                            io.sentry.util.d.b(file);
                        }

                        ++index;
                    }
                }

                return;
            }
            case 28: {
                TimedSpan span = (TimedSpan)this.target;
                SpanStatusCode status = span.getStatus();
                // A span with no status is finished as OK, and the timer flag is cleared only
                // after finishing.
                if(status == null) {
                    status = SpanStatusCode.OK;
                }

                span.finish(status, null);
                span.timerActive.set(false);
                return;
            }
            default: {
                // Makes the capture button clickable again, but only while the binding still
                // exists.
                CameraBinding binding = ((CaptureFragment)this.target).binding;
                if(binding != null) {
                    ((MaterialButton)binding.captureButton).setClickable(true);
                }

                return;
            }
        }
    }
}
