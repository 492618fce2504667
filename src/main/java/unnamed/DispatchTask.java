/*
 * Wraps an opcode and two untyped arguments in one Runnable, so many unrelated small jobs can go
 * to executors and handlers as a single class. run() switches on the opcode, casts both arguments
 * to the types that branch expects, and does that job. The jobs include surface and texture setup,
 * listener and completer bookkeeping, event buffering to files, survey unregister persistence, and
 * postview or failure delivery for image capture. Branches can chain: branch 27 builds a new
 * DispatchTask with opcode 28 and posts it to the main executor. The instance's own fields are
 * final, so all changing state lives in the argument objects.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.ImageCaptureException;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.media3.effect.DefaultVideoFrameProcessor;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.hls.HlsContentSteeringTracker;
import androidx.media3.transformer.Codec;
import androidx.media3.transformer.EncoderFrameWriter;

import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.posthog.PostHogEvent;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;

import org.chromium.net.impl.CallbackExceptionImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.WindowInsetsCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each opcode must be paired with arguments of the exact types its branch casts to, or run()
 * throws ClassCastException.
 */
public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 28 have their own branches. Any other value, including a negative byte, falls to
     * the default branch, which reads the arguments as a capture request and its failure.
     */
    public final byte opcode;
    public final Object arg1;
    public final Object arg2;

    /**
     * The opcode comes last, after both arguments. For example, branch 27 builds new
     * DispatchTask(request, bitmap, 28).
     */
    public DispatchTask(Object obj, Object obj2, byte b) {
        this.opcode = b;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    // The opcode selects which task runs with the two stored arguments.
    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                SurfaceManager surfaceManager = (SurfaceManager) arg1;
                ImageReader3 imageReader3 = (ImageReader3) arg2;
                // The same Surface goes to the sink and into the surfaces map keyed by this
                // reader, so a lookup by reader returns the surface the sink is using.
                Surface createSurface = imageReader3.obtainSurface(surfaceManager.surfaceConfig,
                        new SurfaceReleaser(surfaceManager, imageReader3));
                surfaceManager.surfaceSink.setSurface(createSurface);
                surfaceManager.surfaces.put(imageReader3, createSurface);
                break;
            }

            case 1: {
                // This branch, like 3, 7, 9, 16 to 19 and 22, only forwards the pair to a static
                // method on the first argument's class.
                DefaultVideoFrameProcessor.c((DefaultVideoFrameProcessor) arg1,
                        (InterruptedException) arg2);
                break;
            }

            case 2: {
                TextureRenderer textureRenderer = (TextureRenderer) arg1;
                TextureRequest textureRequest = (TextureRequest) arg2;
                // frameCount is raised before any GL work, so it counts requests even if a later
                // step throws.
                textureRenderer.frameCount++;
                TextureConfig textureConfig = textureRenderer.config;
                boolean primary = textureRequest.primary;
                Size size = textureRequest.size;
                // The GL context must be current before new SurfaceTexture(int), because that
                // constructor attaches to the given texture name in the current context.
                SurfaceUtils.makeCurrent(textureConfig.glHandle, true);
                SurfaceUtils.checkCurrent(textureConfig.eglContext);
                int i = primary ? textureConfig.primaryId : textureConfig.secondaryId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(i);
                // The buffer size follows the request. A 1920x1080 request gives 1920x1080
                // buffers.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                textureRequest.provideSurface(surface, textureRenderer.executor,
                        new SurfaceTextureReleaser(textureRenderer, surfaceTexture, surface));
                // Only the secondary texture registers the renderer as its frame-available
                // listener, on the renderer's handler. The primary texture is only stored.
                if (primary) {
                    textureRenderer.primaryTexture = surfaceTexture;
                } else {
                    textureRenderer.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(textureRenderer, textureRenderer.handler);
                }
                break;
            }

            case 3: {
                EncoderFrameWriter.p((EncoderFrameWriter) arg1, (Codec) arg2);
                break;
            }

            case 4: {
                CodecErrorListener codecErrorListener = (CodecErrorListener) arg1;
                CodecListener listener = (CodecErrorListener.ListenerEntry) arg2;
                // Branches 4 and 5 only take an entry out of the listener's collections. Branch 6
                // completes the given completer with the pending result's value.
                codecErrorListener.listeners.remove(listener);
                break;
            }

            case 5: {
                CodecErrorListener codecErrorListener2 = (CodecErrorListener) arg1;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) arg2;
                codecErrorListener2.completers.remove(completer);
                break;
            }

            case 6: {
                CodecErrorListener.PendingResult pendingResult = (CodecErrorListener.PendingResult) arg1;
                CallbackToFutureAdapter.Completer completer2 = (CallbackToFutureAdapter.Completer) arg2;
                completer2.set(pendingResult.result);
                break;
            }

            case 7: {
                Fragment.p((Fragment) arg1, (Bundle) arg2);
                break;
            }

            case 8: {
                String str = (String) arg1;
                EventPayload payload = (EventPayload) arg2;
                // This runs only while EventProcessor is absent from CrashShield.pendingReports.
                // Any throwable is passed to reportCrash rather than propagated.
                if (!CrashShield.pendingReports.contains(EventProcessor.class)) {
                    try {
                        // getClass() throws on a null string inside the try, so a null argument is
                        // reported through CrashShield instead of reaching process.
                        str.getClass();
                        EventProcessor.INSTANCE.process(str, payload);
                    } catch (Throwable th) {
                        CrashShield.reportCrash(EventProcessor.class, th);
                    }
                }
                break;
            }

            case 9: {
                HlsContentSteeringTracker.b((HlsContentSteeringTracker) arg1, (String) arg2);
                break;
            }

            case 10: {
                ImageModelsDialogFragment imageModelsDialogFragment = (ImageModelsDialogFragment) arg1;
                Editable editable = (Editable) arg2;
                AiModeSelectorViewModel viewModel = imageModelsDialogFragment.getViewModel();
                String query;
                // A null Editable, or a null toString(), sends an empty query rather than skipping
                // the action.
                if (editable == null || (query = editable.toString()) == null) {
                    query = "";
                }
                viewModel.handleAction(
                        new AiModeSelectorViewModel.AiModeSelectorAction.OnSearchQueryChanged(query));
                break;
            }

            case 11: {
                com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment imageGeneratorFragment = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment) arg1;
                List list = (List) arg2;
                ReferencesBinding referencesBinding = imageGeneratorFragment.binding;
                if (referencesBinding != null) {
                    // Passes the index of the last entry, so three references give 2 and an empty
                    // list gives -1. Nothing happens while binding is null.
                    referencesBinding.referencesList.m0(list.size() - 1);
                }
                break;
            }

            case 12: {
                PackageRequest.Item item = (PackageRequest.Item) arg1;
                Context context = (Context) arg2;
                // This uses the same CrashShield gate as branch 8, keyed on PackageRegistrar. The
                // null check on the package name also falls inside the try.
                if (!CrashShield.pendingReports.contains(PackageRegistrar.class)) {
                    try {
                        PackageRegistrar registrar = PackageRegistrar.INSTANCE;
                        String packageName = context.getPackageName();
                        packageName.getClass();
                        registrar.register(item, packageName);
                    } catch (Throwable th2) {
                        CrashShield.reportCrash(PackageRegistrar.class, th2);
                    }
                }
                break;
            }

            case 13: {
                org.chromium.net.impl.i iVar = (org.chromium.net.impl.i) arg1;
                org.chromium.net.impl.j.a task = (org.chromium.net.impl.j.a) arg2;
                try {
                    // Any throwable from the task is wrapped with the UploadDataProvider message
                    // and handed to f on the first argument instead of escaping run().
                    task.run();
                } catch (Throwable th3) {
                    iVar.f(new CallbackExceptionImpl(
                            "Exception received from UploadDataProvider", th3));
                }
                break;
            }

            case 14: {
                JobService jobService = (JobInfoSchedulerService) arg1;
                JobParameters jobParameters = (JobParameters) arg2;
                int i = JobInfoSchedulerService.a;
                // Passing false to jobFinished tells the scheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                break;
            }

            case 15: {
                MaterialButton materialButton = (MaterialButton) arg1;
                int[] iArr = MaterialButton.b0;
                // Only the icon is set. The static array read above does not affect the call.
                materialButton.setIcon((Drawable) arg2);
                break;
            }

            case 16: {
                MediaMetricsListener.e((MediaMetricsListener) arg1, (PlaybackStateEvent) arg2);
                break;
            }

            case 17: {
                MediaMetricsListener.a((MediaMetricsListener) arg1, (PlaybackErrorEvent) arg2);
                break;
            }

            case 18: {
                MediaPlayerThreadOwner.b((MediaPlayerThreadOwner) arg1, (Function0) arg2);
                break;
            }

            case 19: {
                MemoryGaugeCollector.b((MemoryGaugeCollector) arg1, (Timer) arg2);
                break;
            }

            case 20: {
                View view = (View) arg1;
                EditTextTracker tracker = (EditTextTracker) arg2;
                if (!CrashShield.pendingReports.contains(EditTextTracker.class)) {
                    try {
                        if (view instanceof EditText) {
                            tracker.track(view);
                        }
                    } catch (Throwable th4) {
                        CrashShield.reportCrash(EditTextTracker.class, th4);
                    }
                }
                break;
            }

            case 21: {
                Surface surface2 = (Surface) arg1;
                SurfaceTexture surfaceTexture2 = (SurfaceTexture) arg2;
                // The Surface is released before the SurfaceTexture it was built on.
                surface2.release();
                surfaceTexture2.release();
                break;
            }

            case 22: {
                OfflineLicenseHelper.b((OfflineLicenseHelper) arg1, (MediaFormatInfo) arg2);
                break;
            }

            case 23: {
                IntCounter intCounter = (IntCounter) arg1;
                PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) arg2;
                SharedHolder bindingHolder = photoPreviewActivity.binding;
                // A null binding or bottomSheetBehavior ends the branch through throwUninitialized
                // with the field's name.
                if (bindingHolder == null) {
                    ObjectUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindingHolder.first;
                WeakHashMap<View, ViewAnimationTarget> weakHashMap = ViewCompat.animationTargets;
                ViewCompat.ViewCompatImpl viewCompatImpl = null;
                WindowInsetsCompat windowInsets = viewCompatImpl.getRootWindowInsets(coordinatorLayout);
                // The inset stays 0 when the window insets or the inset values are missing.
                int inset = 0;
                if (windowInsets != null) {
                    InsetValues insetValues = windowInsets.impl.getInsets(519);
                    if (insetValues != null) {
                        inset = insetValues.top;
                    }
                }
                // The counter gets the same value that is applied to the bottom sheet, so both
                // agree.
                intCounter.element = inset;
                BottomSheetBehavior bottomSheetBehavior = photoPreviewActivity.bottomSheetBehavior;
                if (bottomSheetBehavior == null) {
                    ObjectUtilsKt.throwUninitialized("bottomSheetBehavior");
                    throw null;
                }
                bottomSheetBehavior.L(inset);
                break;
            }

            case 24: {
                SurveyRegistry surveyRegistry = (SurveyRegistry) arg1;
                String str2 = (String) arg2;
                // Without a current record the branch does nothing. With one, the record is
                // removed at the end whether or not the ids match.
                SurveyRegistry.PendingRecord pendingRecord = surveyRegistry.currentRecord();
                if (pendingRecord != null) {
                    // An unregister is prepared only when the given id differs from the manager's
                    // current id.
                    if (!str2.equals(((SurveyManager) surveyRegistry.managerHolder.value).getCurrentId())) {
                        SurveyRegistry.PendingUnregister pendingUnregister = new SurveyRegistry.PendingUnregister(str2, pendingRecord.getId(), pendingRecord.getType(), pendingRecord.payload);
                        surveyRegistry.pendingUnregister = pendingUnregister;
                        // The pending request and the hasPending flag are set in memory before the
                        // file write, so they hold even if persisting fails.
                        surveyRegistry.hasPending = true;
                        File file = (File) surveyRegistry.pendingFile.getValue();
                        if (file != null) {
                            try {
                                File parentFile = file.getParentFile();
                                // The parent directories are created first so FileOutputStream can
                                // open the file on first use.
                                if (parentFile != null) {
                                    parentFile.mkdirs();
                                }
                                FileOutputStream stream = ((io.sentry.instrumentation.file.e.a) null)
                                        .b(new FileOutputStream(file), file);
                                try {
                                    JsonSerializerHolder jsonSerializerHolder = surveyRegistry.serializerHolder.serializer();
                                    Charset charset = CharsetHolder.defaultCharset;
                                    OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
                                    Writer bufferedWriter = new BufferedWriter(writer, 8192);
                                    jsonSerializerHolder.serializer.toJson(pendingUnregister, new PendingUnregisterType().type, bufferedWriter);
                                    // The buffered writer holds data until flush, so flush must
                                    // come before stream.close().
                                    bufferedWriter.flush();
                                    Unit unit = Unit.INSTANCE;
                                } catch (Throwable th5) {
                                    // On a write failure the stream is closed with the original
                                    // throwable, which is then rethrown to the outer catch. That
                                    // catch only logs, so scheduling still goes ahead.
                                    CloseableUtils.closeFinally(stream, th5);
                                    throw th5;
                                }
                                stream.close();
                            } catch (Throwable th6) {
                                HashCombiner2.logFailure("Failed to persist push unregister: ", th6, '.', surveyRegistry.serializerHolder.logger);
                            }
                        }
                        // Scheduling happens after the persist attempt, and whether or not that
                        // attempt succeeded.
                        surveyRegistry.scheduleUnregister(pendingUnregister, false);
                    }
                    surveyRegistry.removeRecord(pendingRecord.getId(), pendingRecord.getType(), pendingRecord.payload);
                }
                break;
            }

            case 25: {
                ((EventSink) arg1).submit(arg2, true);
                break;
            }

            case 26: {
                ReplayBuffer replayBuffer = (ReplayBuffer) arg1;
                PostHogEvent postHogEvent = (PostHogEvent) arg2;
                ViewStateHandler.Listener listener = replayBuffer.listener;
                // Events are written to disk only while the listener exists and reports active.
                // Otherwise they may be queued in memory below.
                if (listener != null && listener.isActive()) {
                    SharedHolder store = replayBuffer.store;
                    try {
                        // Each event gets its own file named from a fresh id, such as
                        // "<id>.event", in the directory held in store.third.
                        String str3 = IdGenerator.newId() + ".event";
                        File dir = (File) store.third;
                        File file2 = new File(dir, str3);
                        FileOutputStream stream2 = ((io.sentry.instrumentation.file.e.a) null)
                                .b(new FileOutputStream(file2), file2);
                        try {
                            JsonSerializerHolder jsonSerializerHolder2 = ((PostHog) store.second).serializer();
                            Charset charset2 = CharsetHolder.defaultCharset;
                            OutputStreamWriter writer2 = new OutputStreamWriter(stream2, charset2);
                            Writer bufferedWriter2 = new BufferedWriter(writer2, 8192);
                            jsonSerializerHolder2.serializer.toJson(postHogEvent, new PostHogEventType().type, bufferedWriter2);
                            bufferedWriter2.flush();
                            Unit unit2 = Unit.INSTANCE;
                        } catch (Throwable th7) {
                            CloseableUtils.closeFinally(stream2, th7);
                            throw th7;
                        }
                        stream2.close();
                        // The name is added to store.fourth under the store.first lock, and only
                        // after the file has closed without error. The list therefore names only
                        // files that were fully written.
                        synchronized (store.first) {
                            ((ArrayList) store.fourth).add(str3);
                        }
                    } catch (Throwable e) {
                        ((PostHog) store.second).logger.log("Could not write replay buffer file: " + e);
                    }
                    // The depth comes from store.count(), so it includes the file just added when
                    // the write succeeded.
                    replayBuffer.config.logger.log("Buffered replay event '" + postHogEvent.getEvent()
                            + "'. Buffer depth: " + replayBuffer.store.count());
                    ViewStateHandler.Listener listener2 = replayBuffer.listener;
                    if (listener2 != null) {
                        ViewStateHandler viewStateHandler = listener2.outer;
                        boolean flushing;
                        // flushing is read under the handler's lock, but flush runs outside it. A
                        // flush starts only when none is running and the handler has started.
                        synchronized (viewStateHandler.lock) {
                            flushing = viewStateHandler.flushing;
                        }
                        if (!flushing && viewStateHandler.started) {
                            viewStateHandler.flush(replayBuffer);
                        }
                    }
                } else {
                    ViewStateHandler.Listener listener3 = replayBuffer.listener;
                    // The event is queued in memory when there is no listener, or when the
                    // listener's handler has started. It is dropped when a listener exists but its
                    // handler has not started.
                    if (!(listener3 != null && !listener3.outer.started)) {
                        replayBuffer.pendingEvents.add(postHogEvent);
                    }
                }
                break;
            }

            case 27: {
                PostviewRequest postviewRequest = (PostviewRequest) arg1;
                PostviewRequest.Input input = (PostviewRequest.Input) arg2;
                CaptureProcessingRequest request = input.getRequest();
                try {
                    ImagePacket process = (ImagePacket) postviewRequest.inputConverter.apply(input);
                    int format = process.getFormat();
                    // 35, 256 and 4101 are the YUV, JPEG and JPEG_R formats named in the message.
                    // Any other format fails this check and goes to the catch below.
                    ValidationHelpers.checkArgument(format == 35 || format == 256 || format == 4101,
                            "Postview only supports to convert YUV, JPEG and JPEG_R format image to the postview output bitmap. Image format: "
                                    + format);
                    Bitmap convert = (Bitmap) postviewRequest.bitmapConverter.convert(process);
                    ScheduledExecutorService executorService = Schedulers.mainExecutor();
                    // The bitmap goes back as opcode 28 on the main executor, which branch 28
                    // needs because it checks for the main thread.
                    DispatchTask dispatchTask = new DispatchTask(request, convert, (byte) 28);
                    ((MainThreadExecutor) executorService).execute(dispatchTask);
                } catch (Exception e3) {
                    // Any Exception from conversion, the format check or posting closes the input
                    // image and logs, so the image does not stay open.
                    input.getImage().close();
                    AppLogger.error("ProcessingNode", "process postview input packet failed.", e3);
                }
                break;
            }

            case 28: {
                CaptureProcessingRequest processingRequest = (CaptureProcessingRequest) arg1;
                Bitmap bitmap = (Bitmap) arg2;
                AppLogger.debug("ProcessingRequest",
                        "onPostviewBitmapAvailable: request ID = " + processingRequest.requestId);
                CaptureResultCallback postviewCallback = processingRequest.callback;
                ThreadChecks.checkMainThread();
                // Once the callback is aborted, the bitmap is not delivered. Otherwise
                // DeferredTask2 carries it to the target's own executor.
                if (!postviewCallback.aborted) {
                    PictureCallbackTarget callbackTarget = postviewCallback.target;
                    callbackTarget.getExecutor().execute(new DeferredTask2(callbackTarget, bitmap));
                    break;
                }
                break;
            }

            default: {
                CaptureProcessingRequest processingRequest2 = (CaptureProcessingRequest) arg1;
                ImageCaptureException imageCaptureException = (ImageCaptureException) arg2;
                AppLogger.warn("ProcessingRequest",
                        "onProcessFailure: request ID = " + processingRequest2.requestId, imageCaptureException);
                CaptureResultCallback captureCallback = processingRequest2.callback;
                ThreadChecks.checkMainThread();
                // The default branch handles a capture failure on the main thread and does nothing
                // once the callback is aborted.
                if (!captureCallback.aborted) {
                    // The capture completer's future must already be done, or this state check
                    // fails with the given message.
                    ValidationHelpers.checkState(captureCallback.captureCompleter.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    // The callback is marked complete before the failure is posted to the target's
                    // executor as a TaskRunnable2 with opcode 29.
                    captureCallback.markComplete();
                    ThreadChecks.checkMainThread();
                    PictureCallbackTarget callbackTarget2 = captureCallback.target;
                    callbackTarget2.getExecutor().execute(new TaskRunnable2(callbackTarget2, imageCaptureException, (byte) 29));
                    break;
                }
                break;
            }
        }
    }
}
