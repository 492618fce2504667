/*
 * Runnable that delivers a stored camera device and error code to a CameraDevice.StateCallback's
 * onError when it is run, on whatever thread or executor runs it.
 */
package unnamed;

public final class CameraErrorNotifier implements Runnable {
    public final android.hardware.camera2.CameraDevice.StateCallback callback;
    public final android.hardware.camera2.CameraDevice device;
    public final int errorCode;

    public CameraErrorNotifier(android.hardware.camera2.CameraDevice.StateCallback stateCallback, android.hardware.camera2.CameraDevice cameraDevice, int i) {
        this.callback = stateCallback;
        this.device = cameraDevice;
        this.errorCode = i;
    }

    @Override
    public final void run() {
        int dispatchMode = CameraStateDispatcher.dispatchMode;
        this.callback.onError(this.device, this.errorCode);
    }
}
