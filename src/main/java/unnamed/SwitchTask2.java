/*
 * Runs one deferred action chosen by a byte tag, casting its two stored objects to the types that
 * case expects and usually forwarding them to a single callback or helper. Some cases post further
 * work: case 4 posts a list task to the list view, case 6 hands a read task to the request, and
 * case 15 runs camera image processing and queues the result or failure on the main executor.
 * Failures from case 15 come back to this class as kind 16. A kind paired with the wrong argument
 * types throws ClassCastException at its first cast.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.TrackChangeEvent;
import android.os.Trace;
import android.text.Editable;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.ImageCaptureException;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.SignalCredentialStateResponse;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;

import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

/**
 * Runs one of several small deferred actions; {@code kind} selects the action,
 * {@code first} and {@code second} are its arguments.
 */
public final class SwitchTask2
implements Runnable {
    /**
     * Values 0 to 28 each have their own case; every other value falls through to the default,
     * which treats the arguments as a camera preview and a frame config.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * The tag is the last constructor argument, after both payload objects.
     */
    public SwitchTask2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Case 0 hands the entry's value to the completer held in second.
                ListenerRegistry3.Entry entry = (ListenerRegistry3.Entry) this.first;
                ((ResultFutures.Completer) this.second).set(entry.value);
                return;
            }
            // This case and several below, such as 2, 7 to 9, 12, 17 and 21 to 23, only cast both
            // arguments and pass them to a single method.
            case 1: {
                ((Callback3) this.first).handle((Payload) this.second);
                return;
            }
            case 2: {
                FirebaseMessaging.h((FirebaseMessaging) this.first, (TaskCompletionSource) this.second);
                return;
            }
            case 3: {
                TextInputScreen screen = (TextInputScreen) this.first;
                Editable editable = (Editable) this.second;
                TextInputViewModel viewModel = screen.getViewModel();
                String text;
                // A null Editable, or one whose toString yields null, is reported as the empty
                // string, so the view model never receives null text.
                if (editable == null || (text = editable.toString()) == null) {
                    text = "";
                }
                viewModel.onAction(new TextInputViewModel.Action.TextChanged(text));
                return;
            }
            case 4: {
                ImageGeneratorFragment fragment = (ImageGeneratorFragment) this.first;
                List items = (List) this.second;
                ImageGeneratorBinding binding = fragment.binding;
                // A null binding makes this case do nothing.
                if (binding != null) {
                    View listView = binding.listView;
                    ViewUtils2.updateVisibility(listView, items.isEmpty());
                    // Visibility is updated for every list, but only a non-empty list posts the
                    // follow-up SwitchTask kind 14, which runs later on the list view's message
                    // queue.
                    if (!items.isEmpty()) {
                        listView.post(new SwitchTask(fragment, items, (byte) 14));
                    }
                }
                return;
            }
            case 5: {
                String label = (String) this.first;
                SwitchTask callback = (SwitchTask) this.second;
                // The trace section is closed on both exit paths; on failure, a throwable from
                // endSection is attached as suppressed, so the callback's own throwable is the one
                // rethrown.
                TraceSection.beginSection("JavaUploadDataSinkBase#executeOnExecutor " + label + " running callback");
                try {
                    callback.run();
                } catch (Throwable throwable) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                    throw throwable;
                }
                Trace.endSection();
                return;
            }
            case 6: {
                org.chromium.net.impl.i request = (org.chromium.net.impl.i) this.first;
                DispatchingCallback callback = (DispatchingCallback) this.second;
                // Case 6 reads nothing itself: it passes the string "read" and a SwitchTask kind
                // 16 wrapping the request and callback to request.g.
                request.g("read", new SwitchTask(request, callback, (byte) 16));
                return;
            }
            case 7: {
                MediaMetricsListener.d((MediaMetricsListener) this.first, (TrackChangeEvent) this.second);
                return;
            }
            case 8: {
                MediaPlayerThreadOwner.b((MediaPlayerThreadOwner) this.first, (NoArgFunction) this.second);
                return;
            }
            case 9: {
                MediaSourceEventListener.EventDispatcher.a((Consumer) this.first, (MediaSourceEventListener) this.second);
                return;
            }
            case 10: {
                androidx.camera.core.d image = (androidx.camera.core.d) this.first;
                ((CameraImageReader.OnImageAvailableListener) this.second).onImageAvailable(image);
                return;
            }
            case 11: {
                View view = (View) this.first;
                EditTextTracker tracker = (EditTextTracker) this.second;
                // Tracking runs only when EditTextTracker is not in the disabled set and the view
                // is an EditText; any throwable from tracking goes to Analytics2 instead of
                // escaping run.
                if (!Analytics2.disabledClasses.contains(EditTextTracker.class)) {
                    try {
                        if (view instanceof EditText) {
                            tracker.track(view);
                        }
                    } catch (Throwable throwable) {
                        Analytics2.handleThrowable(EditTextTracker.class, throwable);
                    }
                }
                return;
            }
            case 12: {
                NetworkTypeObserver.a((NetworkTypeObserver) this.first, (Context) this.second);
                return;
            }
            case 13: {
                ((ValueUpdater) this.first).update(this.second, false);
                return;
            }
            case 14: {
                SessionReplayTask task = (SessionReplayTask) this.first;
                TaskGate gate = (TaskGate) this.second;
                // The finally block clears gate.scheduled under gate.lock even when invoke throws,
                // so the flag never stays true after a failed run.
                try {
                    task.invoke();
                } finally {
                    synchronized (gate.lock) {
                        gate.scheduled = false;
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return;
            }
            case 15: {
                ProcessingNode node = (ProcessingNode) this.first;
                ProcessingNode.InputPacket packet = (ProcessingNode.InputPacket) this.second;
                // The request is read before the try so every catch handler can route its failure
                // to it.
                ProcessingRequest request = packet.getProcessingRequest();
                try {
                    // multiStage is 1 only when the capture bundle has more than one stage; for
                    // example, 3 stages give 1, and 1 or 0 stages give 0.
                    int size = node.captureBundle.captureStages.size();
                    int multiStage = 1;
                    if (size <= 1) {
                        multiStage = 0;
                    }
                    ProcessingRequest current = packet.getProcessingRequest();
                    // With neither a file nor a stream output, the image is processed in memory
                    // and delivered through DeliveryTask kind 2; otherwise it goes through
                    // processOnDisk.
                    if (current.fileOutput == null && current.streamOutput == null) {
                        androidx.camera.core.c image = node.processInMemory(packet);
                        ScheduledExecutorService service = MainExecutors.get();
                        DeliveryTask task = new DeliveryTask(request, image, (byte) 2);
                        ((HandlerExecutor) service).execute(task);
                    } else {
                        ImageCapturer.OutputResults results = node.processOnDisk(packet);
                        // With several capture stages only the last one delivers the result.
                        if (multiStage == 0 || request.captureRequest.isLastStage()) {
                            ScheduledExecutorService service = MainExecutors.get();
                            SwitchTask task = new SwitchTask(request, results, (byte) 29);
                            ((HandlerExecutor) service).execute(task);
                        }
                    }
                } catch (ImageCaptureException exception) {
                    ScheduledExecutorService service = MainExecutors.get();
                    SwitchTask2 task = new SwitchTask2(request, exception, (byte) 16);
                    ((HandlerExecutor) service).execute(task);
                } catch (OutOfMemoryError error) {
                    // Low memory and other runtime errors are wrapped in an ImageCaptureException
                    // with code 0, so all three failure paths reach the same kind 16 handler on
                    // the main executor.
                    ImageCaptureException exception = new ImageCaptureException(0, "Processing failed due to low memory.",
                            error);
                    ScheduledExecutorService service = MainExecutors.get();
                    SwitchTask2 task = new SwitchTask2(request, exception, (byte) 16);
                    ((HandlerExecutor) service).execute(task);
                } catch (RuntimeException error) {
                    ImageCaptureException exception = new ImageCaptureException(0, "Processing failed.", error);
                    ScheduledExecutorService service = MainExecutors.get();
                    SwitchTask2 task = new SwitchTask2(request, exception, (byte) 16);
                    ((HandlerExecutor) service).execute(task);
                }
                return;
            }
            case 16: {
                ProcessingRequest request = (ProcessingRequest) this.first;
                ImageCaptureException exception = (ImageCaptureException) this.second;
                // Case 16 handles failures posted by case 15, and it logs the request ID and
                // exception before checking any postview state.
                Logger3.error("ProcessingRequest", "onProcessFailure: request ID = " + request.requestId, exception);
                PostviewState postviewState = request.postviewState;
                Threads.checkMainThread();
                // An aborted postview state drops the failure after logging; otherwise the capture
                // completer's future must already be done, or checkState throws with the message
                // shown.
                if (!postviewState.isAborted) {
                    Preconditions.checkState(postviewState.captureCompleter.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    // The state is marked done before the failure is queued as CallbackTask kind
                    // 10 on the take-picture request's own executor.
                    postviewState.markDone();
                    Threads.checkMainThread();
                    TakePictureRequest takePictureRequest = postviewState.request;
                    takePictureRequest.getExecutor().execute(new CallbackTask(takePictureRequest, exception, (byte) 10));
                }
                return;
            }
            case 17: {
                RemoteConfigKt$configUpdates$1$registration$1.a((ChannelFlowCollector) this.first, (ConfigUpdate) this.second);
                return;
            }
            case 18: {
                // Static call made through a typed null receiver.
                ((ResponseUtils.Companion) null)
                        .$r8$lambda$JE_GM6T_V8V7e_XFAqAqKCqwbUo((CredentialManagerCallback) this.first,
                        (GetCredentialResponse) this.second);
                return;
            }
            case 19: {
                OptionsHolder holder = (OptionsHolder) this.first;
                ((ShutdownHandler) this.second).close(holder.getOptions().getShutdownTimeoutMillis());
                return;
            }
            case 20: {
                ShutdownHookIntegration integration = (ShutdownHookIntegration) this.first;
                BaseOptions options = (SentryAndroidOptions) this.second;
                // The debug message is logged only after addShutdownHook has returned without
                // throwing.
                integration.a.addShutdownHook(integration.b);
                options.getLogger().log(LogLevel.DEBUG, "ShutdownHookIntegration installed.");
                io.sentry.config.b.a("ShutdownHook");
                return;
            }
            case 21: {
                SignalCredentialStateController.$r8$lambda$KrTtx6vXoS47G4MDU3Ul3ZfTkJ4((CredentialManagerCallback) this.first,
                        (SignalCredentialStateResponse) this.second);
                return;
            }
            case 22: {
                SimpleBasePlayer.g0((SimpleBasePlayer) this.first, (ListenableFuture) this.second);
                return;
            }
            case 23: {
                SurfaceHolderFrameWriter.P((SurfaceHolderFrameWriter) this.first, (IllegalStateException) this.second);
                return;
            }
            case 24: {
                Executor executor = (Executor) this.first;
                // The argument order is reversed here: the Runnable from second goes before the
                // Executor from first.
                SurfaceHolderFrameWriter.p((Runnable) this.second, executor);
                return;
            }
            case 25: {
                // The consumer is read from the AtomicReference when the task runs, not when it is
                // created, so whichever consumer is current at that moment receives the wrapped
                // entry.
                SurfaceEntry entry = (SurfaceEntry) this.first;
                ((Consumer4) ((AtomicReference) this.second).get()).accept(new Consumer3(entry));
                return;
            }
            case 26: {
                ((FrameConfig.ResultListener) this.first).onResult((SurfaceResult) this.second);
                return;
            }
            case 27: {
                Consumer4 consumer = (Consumer4) this.first;
                Surface surface = (Surface) this.second;
                consumer.accept(new Wrapper(3, surface));
                return;
            }
            case 28: {
                TabLayout tabLayout = (TabLayout) this.first;
                TabSelector2 selector = (TabSelector2) this.second;
                // A negative selected position is treated as 0; for example, with position -1 and
                // 3 tabs, tab 0 gets select and tabs 1 and 2 get unselect.
                int selectedTabPosition = tabLayout.getSelectedTabPosition();
                if (selectedTabPosition < 0) {
                    selectedTabPosition = 0;
                }
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; ++i) {
                    TabLayout.f tab = tabLayout.h(i);
                    // Null tab entries are skipped.
                    if (tab != null) {
                        if (i == selectedTabPosition) {
                            selector.select(tab);
                        } else {
                            selector.unselect(tab);
                        }
                    }
                }
                return;
            }
            // Any kind outside 0 to 28 lands here: h and g are cleared only when h is the same
            // object as the given config.
            default: {
                androidx.camera.view.e preview = (androidx.camera.view.e) this.first;
                FrameConfig config = (FrameConfig) this.second;
                FrameConfig currentFrameConfig = preview.h;
                if (currentFrameConfig != null && currentFrameConfig == config) {
                    preview.h = null;
                    preview.g = null;
                }
                // Any pending l is cancelled and cleared whether or not the config matched.
                Cancellable pending = preview.l;
                if (pending != null) {
                    pending.cancel();
                    preview.l = null;
                }
                return;
            }
        }
    }
}
