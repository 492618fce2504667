/*
 * Runs one of many deferred actions, chosen by a kind byte and applied to a target and an argument
 * held in final fields, so one class can be posted to any handler or executor. Branches cover
 * fragment transition operations, listener and callback bookkeeping, forwarding a codec's new
 * output format, analytics calls guarded by a disabled-class set, session-replay event buffering
 * and flushing, traced input-packet processing, and the final result of a camera capture. Each run
 * casts the two fields to the types its branch expects, so a kind paired with the wrong objects
 * fails with ClassCastException only when it runs. Several branches catch every Throwable and log
 * or report it, so failures there never escape run.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.media.metrics.PlaybackStateEvent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.effect.PassthroughShaderProgram;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.transformer.EncoderFrameWriter;

import com.daltarel.freepik.features.tti.presentation.ui.ComponentUploadMulti;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.posthog.PostHogEvent;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.impl.CronetExceptionImpl;

public final class DispatchRunnable7 implements Runnable {
    public final byte kind;
    public final Object argument;
    public final Object target;

    /**
     * Fixes kind 1. This constructor takes the operation first, while the general one takes the
     * target first.
     */
    public DispatchRunnable7(androidx.fragment.app.s.c operation, androidx.fragment.app.c.e effect) {
        this.kind = 1;
        this.argument = operation;
        this.target = effect;
    }

    /**
     * Callers choose the kind and must pass a target and an argument of the types that the
     * matching branch casts to.
     */
    public DispatchRunnable7(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((androidx.fragment.app.c) target).a((androidx.fragment.app.s.c) argument);
                break;
            case 1: {
                androidx.fragment.app.s.c operation = (androidx.fragment.app.s.c) argument;
                androidx.fragment.app.c.e effect = (androidx.fragment.app.c.e) target;
                if (FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(operation);
                }
                operation.c(effect);
                break;
            }
            case 2: {
                androidx.fragment.app.c.e effect = (androidx.fragment.app.c.e) target;
                ViewGroup container = (ViewGroup) argument;
                // Entries whose fragment has no view yet are skipped; each of the others gets its
                // view passed along with the container.
                for (androidx.fragment.app.c.f info : (ArrayList<androidx.fragment.app.c.f>) effect.c_3) {
                    androidx.fragment.app.s.c operation = info.a_4;
                    View view = operation.c_3.getView();
                    if (view != null) {
                        operation.a_4.a(view, container);
                    }
                }
                break;
            }
            case 3:
                ((CallbackHost) target).callbacks.add((HostCallback) argument);
                break;
            case 4:
                EncoderFrameWriter.r((EncoderFrameWriter) target, (IOException) argument);
                break;
            case 5:
                ((ListenerRegistry3) target).pendingCompleters.remove((ResultFutures.Completer) argument);
                break;
            case 6: {
                ListenerRegistry3.Observers observers = (ListenerRegistry3.Observers) target;
                ObservableSource.ViewListener listener = (ObservableSource.ViewListener) argument;
                Map listeners = observers.listeners;
                // Forces a NullPointerException for a null listener before the removal.
                listener.getClass();
                listeners.remove(listener);
                break;
            }
            case 7: {
                ListenerRegistry3.CodecCallback codecCallback = (ListenerRegistry3.CodecCallback) target;
                MediaFormat mediaFormat = (MediaFormat) argument;
                ListenerRegistry3 registry = codecCallback.outer;
                // Once the codec callback is marked reset, late format changes are only warned
                // about and never forwarded.
                if (codecCallback.reset) {
                    Logger3.warn(registry.tag, "Receives onOutputFormatChanged after codec is reset.");
                } else {
                    // Ordinals 0, 7 and 8 ignore the format, 1 through 6 forward it, and any other
                    // ordinal is reported as unknown.
                    switch (registry.state.ordinal()) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            EncoderCallback callback;
                            Executor executor;
                            // Callback and executor are read together under the lock so both come
                            // from one consistent assignment; the post itself happens after the
                            // lock is released.
                            synchronized (codecCallback.outer.lock) {
                                ListenerRegistry3 owner = codecCallback.outer;
                                callback = owner.callback;
                                executor = owner.callbackExecutor;
                            }
                            // A rejecting executor, for example one already shut down, produces
                            // only an error log, and the format is not delivered to the callback.
                            try {
                                executor.execute(new ReplyRunnable(callback, mediaFormat));
                            } catch (RejectedExecutionException e) {
                                Logger3.error(codecCallback.outer.tag, "Unable to post to the supplied executor.", e);
                            }
                            break;
                        }
                        default:
                            CallbackDispatcher3.unknownState(codecCallback.outer.state, "Unknown state: ");
                            break;
                    }
                }
                break;
            }
            case 8:
                FirebaseMessaging.i((FirebaseMessaging) target, (TaskCompletionSource) argument);
                break;
            case 9:
                Fragment.r((Fragment) target, (Bundle) argument);
                break;
            case 10: {
                String name = (String) target;
                EventPayload payload = (EventPayload) argument;
                // Skipped entirely when the logger class is in the disabled set. The null check on
                // name sits inside the try, so a null name is reported through onError like any
                // other failure instead of leaving run.
                if (!Analytics2.disabledClasses.contains(EventLogger.class)) {
                    try {
                        name.getClass();
                        EventLogger.INSTANCE.log(name, payload);
                    } catch (Throwable th) {
                        Analytics2.onError(EventLogger.class, th);
                    }
                }
                break;
            }
            case 11:
                HlsInterstitialsAdsLoader.g((Handler) target, (AdsLoaderTask) argument);
                break;
            case 12: {
                ImageGeneratorModeSheet sheet = (ImageGeneratorModeSheet) target;
                ImageGeneratorAiModeView modeView = (ImageGeneratorAiModeView) argument;
                // With no family selected nothing happens and the sheet stays open; with a family,
                // the sheet is dismissed whether or not a listener is set.
                ImageGeneratorFamilyModeItem familyItem = sheet.getUiState().selectedFamily;
                if (familyItem != null) {
                    ModeSelectionListener listener = sheet.listener;
                    if (listener != null) {
                        listener.onModeSelected(familyItem, modeView);
                    }
                    sheet.dismissSheet();
                }
                break;
            }
            case 13:
                ImageDownload.b((ImageDownload) target, (TaskCompletionSource) argument);
                break;
            case 14: {
                ComponentUploadMulti componentUploadMulti = (ComponentUploadMulti) target;
                List list = (List) argument;
                TtiBinding binding = componentUploadMulti.binding;
                // A null binding, as after the view is gone, skips the call; otherwise the index
                // of the last item is passed, which is -1 for an empty list.
                if (binding != null) {
                    binding.imageList.m0(list.size() - 1);
                }
                break;
            }
            case 15: {
                AppEventSender.Payload payload = (AppEventSender.Payload) target;
                Context context = (Context) argument;
                // Uses the same guard and error routing as the event-logger branch, here reporting
                // the payload together with the app's package name.
                if (!Analytics2.disabledClasses.contains(PackageEventReporter.class)) {
                    try {
                        PackageEventReporter reporter = PackageEventReporter.INSTANCE;
                        String packageName = context.getPackageName();
                        packageName.getClass();
                        reporter.report(payload, packageName);
                    } catch (Throwable th) {
                        Analytics2.onError(PackageEventReporter.class, th);
                    }
                }
                break;
            }
            case 16: {
                org.chromium.net.impl.i request = (org.chromium.net.impl.i) target;
                org.chromium.net.impl.j.a task = (org.chromium.net.impl.j.a) argument;
                // Any Throwable from the task is wrapped as a "System error" CronetExceptionImpl
                // and handed to the request rather than thrown.
                try {
                    task.run();
                } catch (Throwable th) {
                    request.f(new CronetExceptionImpl("System error", th));
                }
                break;
            }
            case 17: {
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) argument;
                int ignored = JobInfoSchedulerService.a;
                // Passing false as wantsReschedule tells the job scheduler that the job is done
                // and should not be retried.
                jobService.jobFinished(parameters, false);
                break;
            }
            case 18: {
                StreamRequest streamRequest = (StreamRequest) target;
                ObservableSource.ViewListener viewListener = (ObservableSource.ViewListener) argument;
                // The listener is called only when an entry is present; with none, it gets no
                // initial callback.
                StreamRequest.EntryHolder entryHolder = (StreamRequest.EntryHolder) streamRequest.data.d();
                if (entryHolder != null) {
                    viewListener.onChanged(entryHolder.value);
                }
                break;
            }
            case 19: {
                StreamRequest streamRequest = (StreamRequest) target;
                ResultFutures.Completer completer = (ResultFutures.Completer) argument;
                StreamRequest.EntryHolder entryHolder = (StreamRequest.EntryHolder) streamRequest.data.d();
                // Unlike the listener branch, a missing entry is not silent here: the future fails
                // with IllegalStateException.
                if (entryHolder == null) {
                    completer.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    completer.set(entryHolder.value);
                }
                break;
            }
            case 20:
                MediaMetricsListener.e((MediaMetricsListener) target, (PlaybackStateEvent) argument);
                break;
            case 21:
                MemoryGaugeCollector.b((MemoryGaugeCollector) target, (Timer) argument);
                break;
            case 22: {
                Surface surface = (Surface) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                // Both are released, the surface first and then the texture.
                surface.release();
                surfaceTexture.release();
                break;
            }
            case 23:
                PassthroughShaderProgram.a((PassthroughShaderProgram) target, (Exception) argument);
                break;
            case 24:
                ((EventQueue) target).add(argument, true);
                break;
            case 25: {
                ReplayBufferCleaner replayBufferCleaner = (ReplayBufferCleaner) target;
                SessionReplayManager manager = (SessionReplayManager) argument;
                // Migration failures are logged through the manager's configured logger and
                // swallowed.
                try {
                    replayBufferCleaner.migrateBufferToQueue();
                } catch (Throwable th) {
                    ContinuationErrors.logFailure("Session Replay migrateBufferToQueue failed: ", th, '.', manager.config.logger);
                }
                break;
            }
            case 26: {
                ReplayBufferCleaner replayBufferCleaner = (ReplayBufferCleaner) target;
                PostHogEvent postHogEvent = (PostHogEvent) argument;
                SessionReplayManager.ReplayHandle handle = replayBufferCleaner.replayHandle;
                // An active replay handle means the event is written to disk now; otherwise it is
                // kept in memory or dropped.
                if (handle != null && handle.isActive()) {
                    ViewBindingHolder bufferFiles = replayBufferCleaner.bufferFiles;
                    // Any failure while opening, writing or closing the file is logged by the
                    // outer catch, and the file name is then never added to the buffer list.
                    try {
                        // Each event gets its own file, named by the next generated id plus
                        // ".event".
                        String fileName = IdGenerator.next() + ".event";
                        File file = new File((File) bufferFiles.storage, fileName);
                        FileOutputStream stream = io.sentry.instrumentation.file.f.a.b(new FileOutputStream(file), file);
                        try {
                            SerializerHolder serializerHolder = ((ReplayPushContext) bufferFiles.handler).getSerializer();
                            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream, Charsets.DEFAULT);
                            // The writer holds up to 8192 chars, so the flush below is what pushes
                            // the serialized text into the file stream; closing only the stream
                            // would leave buffered text unwritten.
                            Writer writer = new BufferedWriter(outputStreamWriter, 8192);
                            serializerHolder.serializer.serialize(postHogEvent, new EventTypeToken().type, writer);
                            writer.flush();
                        } catch (Throwable th) {
                            // On a write failure the stream is closed with the original throwable
                            // attached, and that throwable is rethrown to the outer catch.
                            AdapterItems.closeFinally(stream, th);
                            throw th;
                        }
                        stream.close();
                        // The name is added only after the stream is closed, under the buffer's
                        // lock, so a listed name always refers to a closed file.
                        synchronized (bufferFiles.pending) {
                            ((ArrayList) bufferFiles.lock).add(fileName);
                        }
                    } catch (Throwable th) {
                        ((ReplayPushContext) bufferFiles.handler).logger.log("Could not write replay buffer file: " + th);
                    }
                    // The depth is read after the add, so it counts this event when the write
                    // succeeded.
                    replayBufferCleaner.config.logger.log("Buffered replay event '" + postHogEvent.getEvent() + "'. Buffer depth: " + replayBufferCleaner.bufferFiles.size2());
                    SessionReplayManager.ReplayHandle currentHandle = replayBufferCleaner.replayHandle;
                    if (currentHandle != null) {
                        SessionReplayManager manager = currentHandle.outer;
                        boolean flushing;
                        // The flushing flag is read under the manager's flush lock; a flush is
                        // started only if none is running and the manager has started.
                        synchronized (manager.flushLock) {
                            flushing = manager.flushing;
                        }
                        if (!flushing && manager.started) {
                            manager.flush(replayBufferCleaner);
                        }
                    }
                } else {
                    SessionReplayManager.ReplayHandle currentHandle = replayBufferCleaner.replayHandle;
                    // A null handle counts as not stopped, so events arriving before any handle
                    // exists are kept in pendingEvents. Only a handle whose manager has not
                    // started causes the event to be dropped.
                    boolean stopped = currentHandle != null && !currentHandle.outer.started;
                    if (!stopped) {
                        replayBufferCleaner.pendingEvents.add(postHogEvent);
                    }
                }
                break;
            }
            case 27:
                ((ReplayController.RequestHandler) target).submit((FrameConfig) argument);
                break;
            case 28: {
                InputPacketProcessor processor = (InputPacketProcessor) target;
                InputPacketProcessor.Packet packet = (InputPacketProcessor.Packet) argument;
                SwitchTask2 switchTask2 = new SwitchTask2(processor, packet, (byte) 15);
                // The section wraps the packet processing, and the finally block keeps
                // beginSection and endSection paired on this thread even when run throws.
                Trace.beginSection("CX:processInputPacket");
                try {
                    switchTask2.run();
                } finally {
                    Trace.endSection();
                }
                break;
            }
            default: {
                ProcessingRequest processingRequest = (ProcessingRequest) target;
                CaptureTypes.SavedFileResults results = (CaptureTypes.SavedFileResults) argument;
                Logger3.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + processingRequest.requestId);
                PostviewState postviewState = processingRequest.postviewState;
                // This branch must run on the main thread, and the check happens before any state
                // is read.
                ThreadChecks.ensureMainThread();
                // An aborted request ignores the result.
                if (!postviewState.aborted) {
                    // Enforces call order: the capture future must already be done, which means
                    // onImageCaptured ran before this final result.
                    StateChecks.verify(postviewState.captureTracker.future.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    // The request is marked completed first, then the results are delivered on the
                    // processing executor rather than on the main thread.
                    postviewState.markCompleted();
                    ProcessingExecutor processingExecutor = postviewState.processingExecutor;
                    processingExecutor.getExecutor().execute(new SwitchRunnable(processingExecutor, results, (byte) 11));
                }
                break;
            }
        }
    }
}
