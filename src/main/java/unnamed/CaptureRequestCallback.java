/*
 * Reports the outcome of one submitted still-capture request. On failure, unless the request's
 * postview state is aborted, it reads the capture config id from the request's first config, wraps
 * the error as a CaptureFailure and hands it to the pipeline node's error consumer on the main
 * thread. Both the failure path and the success path then complete the owner's completion handle.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

import java.util.ArrayList;

public final class CaptureRequestCallback implements FutureCallback {
    public final CaptureRequestSubmitter owner;
    public final FirebaseTokenConfig request;

    public CaptureRequestCallback(CaptureRequestSubmitter owner, FirebaseTokenConfig request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onFailure(Throwable error) {
        // An aborted request returns here, so it neither reports the error nor completes the
        // owner.
        if (((PostviewState) request.second).aborted) {
            return;
        }
        Object tag = ((androidx.camera.core.impl.g) ((ArrayList) request.first).get(0)).e.a.get("CAPTURE_CONFIG_ID_KEY");
        int captureConfigId;
        // A missing tag yields -1 as the config id.
        if (tag == null) {
            captureConfigId = -1;
        } else {
            captureConfigId = (Integer) tag;
        }
        boolean isCaptureException = error instanceof ImageCaptureException;
        CaptureRequestSubmitter owner = this.owner;
        StillCapturePipeline controller = owner.pipeline;
        if (isCaptureException) {
            ImageCaptureException captureException = (ImageCaptureException) error;
            CaptureFailure result = new CaptureFailure(captureConfigId, captureException);
            controller.getClass();
            ThreadChecks.checkMainThread();
            controller.node.errorConsumer.accept(result);
        } else {
            // Errors that are not ImageCaptureException are wrapped with code 2, and the original
            // error is kept as the cause.
            ImageCaptureException captureException = new ImageCaptureException(2, "Failed to submit capture request", error);
            CaptureFailure result = new CaptureFailure(captureConfigId, captureException);
            controller.getClass();
            ThreadChecks.checkMainThread();
            controller.node.errorConsumer.accept(result);
        }
        ((CaptureCompletion) owner.onComplete).complete();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CaptureCompletion) owner.onComplete).complete();
    }
}
