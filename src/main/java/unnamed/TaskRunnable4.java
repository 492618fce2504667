/*
 * Runs a small piece of work selected by a tag byte. The work covers UI visibility and keyboard
 * changes, player and encoder callbacks, Cronet request cleanup and queue draining, a push token
 * registration path, and writing an app start profiling config for Sentry. Tags 0 to 28 each have
 * their own branch, and any other value falls into the default branch. Each branch casts the
 * payload to the type it expects, so a mismatched tag and payload throw ClassCastException.
 * Branches 10 and 12 lock objects reached from the payload, so they share that state with any
 * other code that locks those objects.
 */
package unnamed;

import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoSink;
import androidx.media3.transformer.GlEncoderFrameWriter;
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several small tasks, chosen by tag, on the given payload.
public final class TaskRunnable4 implements Runnable {
    /**
     * Picks the branch in run. It is fixed at construction together with its payload.
     */
    public final byte tag;
    public final Object payload;

    public TaskRunnable4(Object payload, byte tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0: {
                InputFieldHolder holder = (InputFieldHolder) payload;
                // getSystemService may return null, and then no keyboard is requested. Flag 1 is
                // SHOW_IMPLICIT.
                Object systemService = ((FrameLayout) holder.binding.root).getContext().getSystemService(InputMethodManager.class);
                if (systemService != null) {
                    ((InputMethodManager) systemService).showSoftInput((TextInputEditText) holder.binding.imageLauncher, 1);
                }
                return;
            }
            case 1: {
                ButtonHolder holder = (ButtonHolder) payload;
                ((MaterialButton) holder.button).setVisibility(View.GONE);
                return;
            }
            case 2: {
                FullScreenImageActivity activity = (FullScreenImageActivity) payload;
                int i = FullScreenImageActivity.stable;
                // Starting the postponed transition is skipped on a finishing or destroyed
                // activity.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.startPostponedEnterTransition();
                    return;
                }
                return;
            }
            case 3: {
                GlEncoderFrameWriter.Listener listener = (GlEncoderFrameWriter.Listener) payload;
                listener.onEndOfStream();
                return;
            }
            case 4: {
                HlsSampleStreamWrapper.Callback callback = (HlsSampleStreamWrapper.Callback) payload;
                callback.onPrepared();
                return;
            }
            case 5: {
                PendingStateMachine machine = (PendingStateMachine) payload;
                // Only the first run that finds a pending request starts the machine. Clearing
                // pending and setting started before posting makes any repeat run do nothing.
                if (machine.pending && !machine.started) {
                    machine.pending = false;
                    machine.started = true;
                    machine.post(new TaskInvoker(machine, (byte) 3));
                    return;
                }
                return;
            }
            case 6: {
                // INVISIBLE hides the image but keeps its layout space, unlike the GONE used in
                // the other hiding branches.
                ImageListAdapter.ImageBindingHolder holder = (ImageListAdapter.ImageBindingHolder) payload;
                ((ImageView) holder.binding.imageView).setVisibility(View.INVISIBLE);
                return;
            }
            case 7: {
                org.chromium.net.impl.h job = (org.chromium.net.impl.h) payload;
                job.j++;
                return;
            }
            case 8: {
                org.chromium.net.impl.i request = (org.chromium.net.impl.i) payload;
                org.chromium.net.impl.i.c channel = request.p;
                if (channel != null) {
                    try {
                        // compareAndSet lets only one caller close the channel. An IOException
                        // from closing is caught, so the disconnect below still runs.
                        if (channel.m != null && channel.l.compareAndSet(false, true)) {
                            channel.m.close();
                        }
                    } catch (IOException e) {
                        io.sentry.android.core.c1.d("i", "Exception when closing OutputChannel", e);
                    }
                }
                // The connection field is cleared after disconnecting, so a second run finds null
                // and skips it.
                HttpURLConnection connection = request.o;
                if (connection != null) {
                    connection.disconnect();
                    request.o = null;
                    return;
                }
                return;
            }
            case 9: {
                CallbackRunnable2 runnable = (CallbackRunnable2) payload;
                // The trace section is closed on both the normal and the failing path. If closing
                // it fails during a failure, that error is attached to the original as suppressed,
                // and the original is rethrown.
                TraceSection.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    runnable.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            }
            case 10: {
                // Drains the queued tasks; if one throws, the runner is rescheduled before rethrowing.
                org.chromium.net.impl.i.d runner = (org.chromium.net.impl.i.d) payload;
                Runnable task;
                // A loop that polled a task has set d to true, so another run arriving meanwhile
                // returns here. d is rewritten under this same lock after every poll.
                synchronized (runner.c) {
                    if (runner.d) {
                        return;
                    }
                    task = runner.c.pollFirst();
                    runner.d = task != null;
                }
                while (task != null) {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // The flag is cleared before runner.b is handed to execute, so the
                        // resubmitted run is not turned away by the check above. A
                        // RejectedExecutionException is swallowed, and the task's own error is
                        // still rethrown.
                        synchronized (runner.c) {
                            runner.d = false;
                            try {
                                runner.a.execute(runner.b);
                            } catch (RejectedExecutionException unused) {
                            }
                        }
                        throw e;
                    }
                    // Polling and the flag update share one locked step, so the flag never reads
                    // false while this loop still holds a task.
                    synchronized (runner.c) {
                        task = runner.c.pollFirst();
                        runner.d = task != null;
                    }
                }
                return;
            }
            case 11: {
                LegacyPlayerControlView controlView = (LegacyPlayerControlView) payload;
                LegacyPlayerControlView.a(controlView);
                return;
            }
            case 12: {
                SyncTaskQueue task = (SyncTaskQueue) payload;
                // Nothing happens without a client. Otherwise flush runs first, then each key that
                // still has a task in the registry is rescheduled, and keys without one are
                // skipped.
                if (task.client != null) {
                    task.flush();
                    ConnectionRegistry registry = task.registry;
                    Set connections = task.keys;
                    // The membership check and the get both happen under registry.lock, so the
                    // task found is the one that gets scheduled.
                    synchronized (registry.lock) {
                        for (ConnectionRegistry.Key connection : (Set<ConnectionRegistry.Key>) connections) {
                            if (registry.tasks.containsKey(connection)) {
                                registry.schedule((ConnectionTask) registry.tasks.get(connection));
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 13: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
                atomicBoolean.set(true);
                return;
            }
            case 14: {
                StreamRequest request = (StreamRequest) payload;
                StreamListener listener = request.listener;
                // The listener is created once and stored on the request, so later runs register
                // that same instance again instead of a new one.
                if (listener == null) {
                    listener = new StreamListener(request);
                    request.listener = listener;
                }
                request.source.register(listener);
                return;
            }
            case 15: {
                StreamUtils.consume((ByteArrayInputStream) payload);
                return;
            }
            case 16: {
                HiltInjectable injectable = (HiltInjectable) payload;
                ScreenViewHolder holder2 = injectable.viewHolder;
                // viewHolder may be null, and then the button is left as it is.
                if (holder2 != null) {
                    holder2.actionButton.setClickable(true);
                    return;
                }
                return;
            }
            case 17: {
                RecyclerView.LayoutManager lm = ((RecyclerView) ((SectionAdapter.RecyclerBindingHolder) payload).binding.recyclerView).getLayoutManager();
                // Without a layout manager the call is skipped.
                if (lm != null) {
                    lm.x0(0);
                    return;
                }
                return;
            }
            case 18: {
                LayoutBinding2 layout = (LayoutBinding2) payload;
                ((ConstraintLayout) layout.container).setVisibility(View.GONE);
                return;
            }
            case 19: {
                ViewModelOwner owner = (ViewModelOwner) payload;
                FrameLayout frameLayout = (FrameLayout) owner.binding.root;
                frameLayout.setVisibility(View.GONE);
                return;
            }
            case 20: {
                ScreenController controller = (ScreenController) payload;
                controller.update();
                return;
            }
            case 21: {
                VideoSink.Listener listener = (VideoSink.Listener) payload;
                listener.onFrameDropped();
                return;
            }
            case 22: {
                PlayerControlView view = (PlayerControlView) payload;
                PlayerControlView.b(view);
                return;
            }
            case 23: {
                PlayerView view = (PlayerView) payload;
                view.invalidate();
                return;
            }
            case 24: {
                ReplayPushRegistrar registrar = (ReplayPushRegistrar) payload;
                FirebaseTokenConfig config = registrar.config;
                // The callback built with tag 25 goes to the completion task below. Each check
                // that follows logs its reason and returns early. A token is therefore requested
                // only when the messaging class is present, Firebase is initialized, and the
                // project id is not blank.
                TaskCallback refreshListener = new TaskCallback(registrar, (byte) 25);
                ReplayPushService pushService = (ReplayPushService) config.service;
                try {
                    // Loading the class named in config tests for the messaging library. Any
                    // Throwable, not just ClassNotFoundException, ends the branch.
                    Class.forName((String) config.className);
                } catch (Throwable e) {
                    pushService.logger.log("Firebase Messaging not found on the classpath, skipping push token registration.");
                    return;
                }
                String projectId;
                try {
                    projectId = FirebaseApp.getInstance().getOptions().getProjectId();
                } catch (IllegalStateException e) {
                    pushService.logger.log("Firebase is not initialized, skipping push token registration: " + e + ".");
                    return;
                } catch (Throwable e) {
                    ContinuationErrors.logFailure("Failed to read Firebase project id, skipping push token registration: ", e, '.', pushService.logger);
                    return;
                }
                if (projectId == null || StringUtils2.isBlank(projectId)) {
                    pushService.logger.log("Firebase project id is missing, skipping push token registration.");
                    return;
                }
                try {
                    // A failure while making the request is logged here. A failure of the token
                    // task itself is delivered to the completion listener instead.
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new CompletionTask(refreshListener, projectId, config, (byte) 4));
                } catch (Throwable e) {
                    ContinuationErrors.logFailure("Failed to request Firebase push token: ", e, '.', pushService.logger);
                }
                return;
            }
            case 25: {
                ReplayBufferCleaner cleaner = (ReplayBufferCleaner) payload;
                cleaner.buffer.clear();
                cleaner.service.logger.log("Replay buffer cleared");
                return;
            }
            case 26: {
                PreloadMediaSource source = (PreloadMediaSource) payload;
                PreloadMediaSource.b(source);
                return;
            }
            case 27: {
                ReplayController controller = (ReplayController) payload;
                controller.refresh();
                return;
            }
            case 28: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) payload;
                LifecycleRegistry registry = owner.f;
                // ON_PAUSE is sent only when b is zero, and that also sets c. ON_STOP then needs
                // a_4 to be zero and c to be set. So in one run, a stop can follow the pause sent
                // just above, or a pause sent on an earlier run.
                if (owner.b == 0) {
                    owner.c = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a_4 == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                }
                return;
            }
            default: {
                SentryAndroidOptions options = (SentryAndroidOptions) payload;
                // Without a cache directory path, nothing is written and nothing is logged.
                String cacheDirPath = options.getCacheDirPathWithoutDsn();
                if (cacheDirPath != null) {
                    File cacheDir = new File(cacheDirPath);
                    File file = new File(cacheDir, "app_start_profiling_config");
                    try {
                        // This call on the fixed config file runs before any option is checked, so
                        // it happens even when profiling turns out to be off.
                        io.sentry.util.d.b(file);
                        // Stops unless at least one of the two app start profiling options is on.
                        if (!options.isEnableAppStartProfiling() && !options.isStartProfilerOnAppStart()) {
                            return;
                        }
                        // With start-profiler-on-app-start set, this tracing check is skipped;
                        // otherwise tracing must be enabled.
                        if (!options.isStartProfilerOnAppStart() && !options.isTracingEnabled()) {
                            options.getLogger().b(LogLevel.INFO, "Tracing is disabled and app start profiling will not start.");
                            return;
                        }
                        if (!io.sentry.util.d.a(cacheDir)) {
                            options.getLogger().b(LogLevel.ERROR, "Failed to create cache dir %s", cacheDirPath);
                            return;
                        }
                        // createNewFile returns false when the file already exists, and the
                        // existing file is then left unwritten.
                        if (!file.createNewFile()) {
                            return;
                        }
                        CollectionViewBindings collectionViewBindings;
                        // With app start profiling on, the traces sampler decides on an app.launch
                        // transaction context, given the value from io.sentry.util.p. Otherwise, a
                        // decision built from Boolean.FALSE and null is used.
                        if (options.isEnableAppStartProfiling()) {
                            TransactionContext transactionContext = new TransactionContext("app.launch", io.sentry.protocol.e0.CUSTOM, "profile", null);
                            SamplingInput samplingInput = new SamplingInput(transactionContext, Double.valueOf(io.sentry.util.p.a().c()));
                            collectionViewBindings = options.getInternalTracesSampler().a(samplingInput);
                        } else {
                            collectionViewBindings = new CollectionViewBindings(Boolean.FALSE, null);
                        }
                        ProfileEnvelope profileEnvelope = new ProfileEnvelope(options, collectionViewBindings);
                        // try-with-resources closes the writer and then the stream, even if
                        // serialization throws. The text is written as UTF-8.
                        try (OutputStream fileOutputStream = new FileOutputStream(file);
                             Writer bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream, Charsets.UTF_8))) {
                            options.getSerializer().c(profileEnvelope, bufferedWriter);
                        }
                    } catch (Throwable e) {
                        // Any failure in the steps above, including file creation or
                        // serialization, is logged rather than thrown.
                        options.getLogger().e(LogLevel.ERROR, "Unable to create app start profiling config file. ", e);
                    }
                }
                return;
            }
        }
    }
}
