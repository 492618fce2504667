/*
 * Packs many unrelated one-method callbacks into one class: each instance holds the object its
 * callback acts on and a byte kind, and each interface method casts that object to the type it
 * expects. Only run(SentryScope), i() and onActivityResult switch on kind to choose among several
 * element types; the other methods ignore it. The callbacks cover a fading overlay label, chip
 * filter and home tab setup, Sentry scope, shake-feedback and breadcrumb cache work, player
 * listener events, camera stream updates, and activity results for a file path callback and voice
 * creation.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.text.CuesWithTiming;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;

import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.replay.ReplayIntegration;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskDispatcher2
implements io.sentry.util.h.a,
ListenerSet.IterationFinishedEvent,
ActivityResultHandler,
ChipGroup.d,
Consumer,
com.google.android.material.tabs.c.b,
RectListener,
ScopeTask,
ResultFutures.Attacher,
FutureFunction,
BatchRunner.Step,
OnCompleteListener,
io.sentry.android.core.e1.a,
SuccessListener {
    // Selects which of the callbacks this instance stands for.
    public final byte kind;
    /**
     * The object the chosen callback works on. Each method casts it to the type it needs, so an
     * instance must only receive calls meant for its element.
     */
    public final Object element;

    /**
     * Builds the rect listener around an overlay binding, with kind 8.
     */
    public TaskDispatcher2(OverlayBinding binding, RectTracker.Options options) {
        this.kind = 8;
        this.element = binding;
    }

    @Override
    public void onRectChanged(RectF rectF) {
        // The label follows the rect's left edge horizontally and fades as that edge moves right.
        OverlayBinding binding = (OverlayBinding) this.element;
        ((TextView) binding.label).setTranslationX(rectF.left);
        View label = (TextView) binding.label;
        float left = rectF.left;
        float alpha = 0.0f;
        // Fully visible at the left edge, fading out over the first 80 pixels.
        if (left <= 0.0f) {
            alpha = 1.0f;
        } else if (!(left >= 80.0f)) {
            // Between the edges alpha falls linearly: left 20 gives 1 - 20/80 = 0.75, left 60
            // gives 0.25, and 80 or more keeps the starting 0.
            alpha = (left - 0.0f) / 80.0f * -1.0f + 1.0f;
        }
        label.setAlpha(alpha);
    }

    @Override
    public void accept(Object object) {
        ((com.google.common.collect.k.a) this.element).c((CuesWithTiming) object);
    }

    @Override
    public ListenableFuture apply(Object object) throws InterruptedException, ExecutionException {
        // Blocks the calling thread until the element future completes, then asks its FutureSource
        // for the next future; the Void input is not used. A failed element future surfaces as
        // ExecutionException and an interrupt as InterruptedException.
        Future future = (ListenableFuture) this.element;
        Void ignored = (Void) object;
        return ((FutureSource) future.get()).createFuture();
    }

    @Override
    public void b() {
        FeedbackShakeIntegration feedbackShakeIntegration = (FeedbackShakeIntegration) this.element;
        // The activity is held through a Reference and may already be cleared, which counts as no
        // activity.
        Reference reference = feedbackShakeIntegration.e;
        Activity activity;
        if (reference != null) {
            activity = (Activity) reference.get();
        } else {
            activity = null;
        }
        Boolean feedbackShown = io.sentry.android.core.x.e.d_3;
        // The UI work is posted only when the activity is present, the integration's own checks
        // pass and the static flag is not TRUE; a null flag counts as not set.
        if (activity != null && feedbackShakeIntegration.c != null && feedbackShakeIntegration.d && !feedbackShakeIntegration.k(activity) && !Boolean.TRUE.equals(feedbackShown)) {
            activity.runOnUiThread(new TaskRunnable6(feedbackShakeIntegration, activity, (byte) 17));
        }
    }

    @Override
    public void run(SentryScope sentryScope) {
        switch (this.kind) {
            case 16: {
                // Zero means no start time yet: it is filled once from the scope's session start,
                // and later calls leave a nonzero value alone. Without a session nothing is
                // stored.
                AtomicLong startTime = ((io.sentry.android.core.k0) this.element).a;
                if (startTime.get() == 0L) {
                    SentrySession session = sentryScope.getSession();
                    if (session != null) {
                        startTime.set(session.started.getTime());
                    }
                }
                return;
            }
            default: {
                GetCredentialRequestHolder holder = (GetCredentialRequestHolder) this.element;
                int replayMarker = ReplayIntegration.p_2;
                String screen = sentryScope.getScreen();
                // The holder receives the scope screen passed through substringAfterLast with '.',
                // or null when the scope has no screen.
                holder.element = screen != null ? StringUtils2.substringAfterLast(screen, screen, '.') : null;
                return;
            }
        }
    }

    @Override
    public Object execute() {
        ExecutorBundle bundle = (ExecutorBundle) this.element;
        // Hands every loaded work item, in load order, to the handler with the same second
        // argument 1, and returns null.
        for (WorkItem item : (List<WorkItem>) bundle.source.loadAll()) {
            bundle.handler.handle(item, 1);
        }
        return null;
    }

    @Override
    public void h(ChipGroup chipGroup, ArrayList arrayList) {
        ChipFilterController controller = (ChipFilterController) this.element;
        // Only the first checked id counts; with nothing checked the call does nothing.
        Number checkedId = (Integer) CollectionUtils.firstOrNull(arrayList);
        if (checkedId != null) {
            View chip = (Chip) chipGroup.findViewById(checkedId.intValue());
            Object tag;
            if (chip != null) {
                tag = chip.getTag();
            } else {
                tag = null;
            }
            FilterOption option;
            if (tag instanceof FilterOption) {
                option = (FilterOption) tag;
            } else {
                option = null;
            }
            // A chip without a FilterOption tag, or a re-check of the current option, changes
            // nothing. A new option clears the selected value before refresh, so the old value is
            // never paired with the new option.
            if (option != null && option != controller.selectedOption) {
                controller.selectedOption = option;
                controller.selectedValue = null;
                controller.refresh();
            }
        }
    }

    @Override
    public Object i() {
        switch (this.kind) {
            case 0:
                return SentryConfig.evaluateDefault((SentryConfig) this.element);
            case 18:
                return ((io.sentry.cache.b) this.element).a.getSerializer();
            case 19: {
                io.sentry.cache.h scopeCache = (io.sentry.cache.h) this.element;
                SentryConfig options = scopeCache.a;
                File cacheDir = io.sentry.cache.c.b(options, ".scope-cache");
                io.sentry.cache.tape.c queue;
                // With no scope-cache directory, an INFO line is logged and a new
                // io.sentry.cache.tape.a is returned in place of a queue over breadcrumbs.json.
                if (cacheDir == null) {
                    options.getLogger().log(LogLevel.INFO, "Cache dir is not set, cannot store in scope cache");
                    queue = new io.sentry.cache.tape.a<>();
                } else {
                    File breadcrumbsFile = new File(cacheDir, "breadcrumbs.json");
                    io.sentry.cache.tape.d fileQueue;
                    try {
                        int maxBreadcrumbs = options.getMaxBreadcrumbs();
                        // The queue is sized by the options' breadcrumb limit. If building it over
                        // the open file throws, the file is closed before the throwable is
                        // rethrown, so no handle stays open.
                        RandomAccessFile randomAccessFile = io.sentry.cache.tape.d.b(breadcrumbsFile, false);
                        try {
                            fileQueue = new io.sentry.cache.tape.d(breadcrumbsFile, randomAccessFile, maxBreadcrumbs, false);
                        } catch (Throwable e) {
                            randomAccessFile.close();
                            throw e;
                        }
                    } catch (IOException e) {
                        // The file may be corrupt: delete it and try once more.
                        try {
                            breadcrumbsFile.delete();
                            int maxBreadcrumbs = options.getMaxBreadcrumbs();
                            RandomAccessFile randomAccessFile = io.sentry.cache.tape.d.b(breadcrumbsFile, false);
                            try {
                                fileQueue = new io.sentry.cache.tape.d(breadcrumbsFile, randomAccessFile, maxBreadcrumbs, false);
                            } catch (Throwable e2) {
                                randomAccessFile.close();
                                throw e2;
                            }
                        } catch (IOException e2) {
                            // After the second failure the fallback tape.a is returned directly,
                            // without the converter wrapping used on success.
                            options.getLogger().logError(LogLevel.ERROR, "Failed to create breadcrumbs queue", e2);
                            return new io.sentry.cache.tape.a<>();
                        }
                    }
                    // On success the file queue is wrapped in tape.b with a converter built from
                    // the scope cache.
                    io.sentry.cache.g converter = new io.sentry.cache.g(scopeCache);
                    queue = new io.sentry.cache.tape.b<>(fileQueue, converter);
                }
                return queue;
            }
            default:
                return io.sentry.util.i.a((SerializationLogger) this.element, "androidx.core.app.FrameMetricsAggregator");
        }
    }

    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        SimpleBasePlayer.x((SimpleBasePlayer) this.element, (Player.Listener) listener, flagSet);
    }

    @Override
    public void k(TabLayout.f tab, int position) {
        TabbedHomeFragment fragment = (TabbedHomeFragment) this.element;
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
        TabsBinding binding = fragment.binding;
        TabItemBinding tabItem = TabItemBinding.inflate(layoutInflater, (TabLayout) binding.tabLayout);
        ImageView icon = (ImageView) tabItem.icon;
        TextView title = (TextView) tabItem.title;
        TabbedHomeFragment.PagerAdapter adapter = fragment.pagerAdapter;
        Integer iconRes = null;
        if (adapter == null) {
            // A missing pagerAdapter is reported as an uninitialized field, and the throw null
            // ensures the method stops there. The adapter is read again before each later use.
            RuntimeChecks.throwUninitialized("pagerAdapter");
            throw null;
        }
        String text;
        // Out-of-range positions get an empty title; with two tabs, position 2 shows "" and, since
        // getOrNull also finds no tab, no icon.
        if (position < adapter.tabs.size()) {
            TabbedHomeFragment.PagerAdapter currentAdapter = fragment.pagerAdapter;
            if (currentAdapter == null) {
                RuntimeChecks.throwUninitialized("pagerAdapter");
                throw null;
            }
            text = currentAdapter.tabs.get(position).title;
        } else {
            text = "";
        }
        title.setText(text);
        TabbedHomeFragment.PagerAdapter latestAdapter = fragment.pagerAdapter;
        if (latestAdapter == null) {
            RuntimeChecks.throwUninitialized("pagerAdapter");
            throw null;
        }
        TabInfo tabInfo = (TabInfo) CollectionUtils.getOrNull(position, latestAdapter.tabs);
        if (tabInfo != null) {
            // Category ordinals 1, 2 and 3 pick the templates, fire and star icons; ordinals 0 and
            // 4 leave iconRes null, so the icon is hidden. Any other ordinal goes to
            // WhenBranches.noMatch and returns before the inflated root is handed to the tab.
            int ordinal = tabInfo.category.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                WhenBranches.noMatch();
                                return;
                            }
                        } else {
                            iconRes = R.drawable.ic_star_filled_tintable;
                        }
                    } else {
                        iconRes = R.drawable.ic_fire;
                    }
                } else {
                    iconRes = R.drawable.ic_templates;
                }
            }
        }
        if (iconRes != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconRes);
        } else {
            icon.setVisibility(View.GONE);
        }
        tab.a((RoundedCornerLayout) tabItem.root);
    }

    @Override
    public Object attach(ResultFutures.ResultSink resultSink) {
        androidx.camera.core.impl.t.b state = (androidx.camera.core.impl.t.b) this.element;
        // The sink's hash is stored under the stream-update key and reused in the returned label:
        // a hash of 6699 gives "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
        Integer sinkHash = resultSink.hashCode();
        state.b.e.a.put("androidx.camera.video.VideoCapture.streamUpdate", sinkHash);
        // The task and the cancellation listener share this one flag, and the listener is
        // registered before the task is handed on.
        AtomicBoolean cancelled = new AtomicBoolean(false);
        StreamUpdateTask task = new StreamUpdateTask(cancelled, resultSink, state);
        resultSink.addCancellationListener(new DispatchRunnable(cancelled, state, task, (byte) 17), CameraExecutors.directExecutor());
        state.b.b(task);
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                Integer.valueOf(resultSink.hashCode()));
    }

    @Override
    public void onActivityResult(Object object) {
        switch (this.kind) {
            case 2: {
                FragmentInjectable fragmentInjectable = (FragmentInjectable) this.element;
                ActivityResultData result = (ActivityResultData) object;
                int resultCode = result.resultCode;
                Intent intent = result.data;
                // -1 is Activity.RESULT_OK. On OK with no intent or no URI, as on a cancelled
                // pick, the callback is answered with null.
                Uri uri = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
                // The callback is cleared after every result, whether or not one was set, so it is
                // answered at most once from here.
                ValueCallback valueCallback = fragmentInjectable.filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }
                fragmentInjectable.filePathCallback = null;
                return;
            }
            default: {
                VoicesModalFragment voicesModalFragment = (VoicesModalFragment) this.element;
                ActivityResultData result = (ActivityResultData) object;
                if (result.resultCode == Activity.RESULT_OK) {
                    Intent intent = result.data;
                    if (intent != null) {
                        // Integer.MIN_VALUE marks a missing id, so only an OK result carrying an
                        // id reports a created voice. A missing name becomes "" while the preview
                        // path stays null; for id 42 with no name, VoiceCreated(42, "", path) is
                        // dispatched.
                        int voiceId = intent.getIntExtra("extra_created_voice_id", Integer.MIN_VALUE);
                        if (voiceId != Integer.MIN_VALUE) {
                            String voiceName;
                            voicesModalFragment.getViewModel().dispatch(new VoicesModalViewModel.Event.VoiceCreated(voiceId,
                                    (voiceName = intent.getStringExtra("extra_created_voice_name")) == null ? ""
                                    : voiceName, intent.getStringExtra("extra_created_preview_path")));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        bo.app.i9.b((bo.app.i9) this.element, task);
    }

    @Override
    public void onSuccess(Object object) {
        UserJavascriptInterfaceBase.Companion.a((OneArgFunction) this.element, (TemplateRenderer) object);
    }

    public TaskDispatcher2(Object object, byte kind) {
        this.kind = kind;
        this.element = object;
    }

    public TaskDispatcher2(Object object, Object element, byte kind) {
        this.kind = kind;
        this.element = element;
    }
}
