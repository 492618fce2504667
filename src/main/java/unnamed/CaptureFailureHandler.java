/*
 * Reports the outcome of a submitted capture request back to its CaptureSession. On failure it
 * builds a CaptureFailure tagged with the request's capture-config id, delivers it to the session
 * controller's failure consumer on the main thread, and then closes the session's closer. On
 * success it only closes the closer. A failure arriving after the request's CameraState is closed
 * is dropped without reporting or closing.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

import java.util.ArrayList;

public final class CaptureFailureHandler implements ResultCallback16 {
    public final CaptureSession session;
    /**
     * Its first element must be a non-empty list of capture configs and its second the
     * CameraState.
     */
    public final ChipsHolder request;

    public CaptureFailureHandler(CaptureSession captureSession, ChipsHolder chipsHolder) {
        this.session = captureSession;
        this.request = chipsHolder;
    }

    @Override
    public final void onFailure(Throwable th) {
        ChipsHolder chipsHolder = this.request;
        // A closed state returns before the closer is touched, so nothing is reported or closed
        // twice.
        if (((CameraState) chipsHolder.second).closed) {
            return;
        }
        // Only the first config is used for the id, and an empty list throws here.
        androidx.camera.core.impl.g captureConfig = (androidx.camera.core.impl.g) ((ArrayList) chipsHolder.first).get(0);
        Object obj = captureConfig.e.a.get("CAPTURE_CONFIG_ID_KEY");
        // A config without the CAPTURE_CONFIG_ID_KEY tag reports id -1.
        int intValue = obj == null ? -1 : ((Integer) obj).intValue();
        if (th instanceof ImageCaptureException) {
            CaptureFailure failure = new CaptureFailure(intValue, (ImageCaptureException) th);
            CaptureController controller = this.session.controller;
            controller.getClass();
            ThreadAsserts.assertMainThread();
            controller.callbacks.failureConsumer.accept(failure);
        } else {
            CaptureFailure failure2 = new CaptureFailure(intValue, new ImageCaptureException(2, "Failed to submit capture request", th));
            CaptureController controller2 = this.session.controller;
            controller2.getClass();
            ThreadAsserts.assertMainThread();
            controller2.callbacks.failureConsumer.accept(failure2);
        }
        ((CaptureCloser) this.session.closer).close();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CaptureCloser) this.session.closer).close();
    }
}
