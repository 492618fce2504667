/*
 * Carries one camera capture-progress event (session, request and partial result) as a Runnable,
 * so the wrapped callback's onCaptureProgressed receives it whenever run is called.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressTask implements Runnable {

    public final CaptureCallbacks.ExecutorWrapper callback;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final CaptureResult result;
    /**
     * Tags which call site built the task; run switches on it.
     */
    public final byte kind;

    public CaptureProgressTask(CaptureCallbacks.ExecutorWrapper callback, CameraCaptureSession session, CaptureRequest request, CaptureResult result, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        CaptureResult captureResultX = this.result;
        CaptureRequest captureRequestX = this.request;
        CameraCaptureSession cameraCaptureSessionX = this.session;
        CaptureCallbacks.ExecutorWrapper aVarX = this.callback;
        // The 0 branch and the default make the same onCaptureProgressed call with the same three
        // values, so every kind value delivers the event the same way.
        switch (b) {
            case 0:
                aVarX.wrappedCallback.onCaptureProgressed(cameraCaptureSessionX, captureRequestX, captureResultX);
                return;
            default:
                aVarX.wrappedCallback.onCaptureProgressed(cameraCaptureSessionX, captureRequestX, captureResultX);
                return;
        }
    }

}
