/*
 * Packages one readout-started event so it can run later, for example when posted to an executor.
 * run passes the stored session, request and both frame numbers to dispatchReadoutStarted,
 * together with the callbacks of the holder captured at construction.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureSessionRunnable implements Runnable {
    public final CameraXProvider.CallbackHolder callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final long frameNumber;
    public final long lastFrameNumber;

    public CaptureSessionRunnable(CameraXProvider.CallbackHolder callback, CameraCaptureSession session, CaptureRequest request, long frameNumber, long lastFrameNumber) {
        this.callback = callback;
        this.session = session;
        this.request = request;
        this.frameNumber = frameNumber;
        this.lastFrameNumber = lastFrameNumber;
    }

    @Override 
    public final void run() {
        // Values are read from final fields set in the constructor, so the event carries the data
        // from creation time.
        CaptureCallbacksKt.dispatchReadoutStarted(this.callback.callbacks, this.session, this.request, this.frameNumber, this.lastFrameNumber);
    }
}
