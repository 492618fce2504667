/*
 * Packages one camera state callback call as a Runnable. The kind byte picks the method to call.
 * Kinds 0 to 2 cast the callback to CameraDevice.StateCallback and every higher or unlisted kind
 * casts it to CameraCaptureSession.StateCallback. The stored argument is cast to the matching
 * device or session. A callback and argument that do not match only fail when run executes, with a
 * ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class CameraCallbackRunnable implements Runnable {
    public final byte kind;
    public final Object callback;
    public final Object argument;

    public CameraCallbackRunnable(Object obj, AutoCloseable autoCloseable, int i) {
        // The int is narrowed to a byte, so only its low eight bits count: 3 stays 3, 259 also
        // becomes 3, and 128 becomes -128, which falls to the default case.
        this.kind = (byte) i;
        this.callback = obj;
        this.argument = autoCloseable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        Object obj = this.argument;
        Object obj2 = this.callback;
        switch (b) {
            case 0:
                int i = CameraStateDispatcher.FLAG_DEFAULT;
                ((CameraDevice.StateCallback) obj2).onDisconnected((CameraDevice) obj);
                return;
            case 1:
                int i2 = CameraStateDispatcher.FLAG_DEFAULT;
                ((CameraDevice.StateCallback) obj2).onOpened((CameraDevice) obj);
                return;
            case 2:
                int i3 = CameraStateDispatcher.FLAG_DEFAULT;
                ((CameraDevice.StateCallback) obj2).onClosed((CameraDevice) obj);
                return;
            case 3:
                int i4 = CameraSessionCallbacks.FLAG_DEFAULT;
                ((CameraCaptureSession.StateCallback) obj2).onConfigured((CameraCaptureSession) obj);
                return;
            case 4:
                int i5 = CameraSessionCallbacks.FLAG_DEFAULT;
                ((CameraCaptureSession.StateCallback) obj2).onConfigureFailed((CameraCaptureSession) obj);
                return;
            case 5:
                int i6 = CameraSessionCallbacks.FLAG_DEFAULT;
                ((CameraCaptureSession.StateCallback) obj2).onReady((CameraCaptureSession) obj);
                return;
            case 6:
                int i7 = CameraSessionCallbacks.FLAG_DEFAULT;
                ((CameraCaptureSession.StateCallback) obj2).onActive((CameraCaptureSession) obj);
                return;
            // Kind 7 and any other unlisted value, negative bytes included, report the session as
            // closed.
            default:
                int i8 = CameraSessionCallbacks.FLAG_DEFAULT;
                ((CameraCaptureSession.StateCallback) obj2).onClosed((CameraCaptureSession) obj);
                return;
        }
    }
}
