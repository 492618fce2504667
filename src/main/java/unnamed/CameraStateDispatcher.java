/*
 * Forwards camera device state events to a wrapped StateCallback on a given Handler's thread, and
 * also reports each event to the SharedCamera. Handler.post only queues the forward, so the
 * SharedCamera call in each method runs first, on the calling thread, before the wrapped callback
 * sees the event.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import com.google.ar.core.SharedCamera;

public final class CameraStateDispatcher extends CameraDevice.StateCallback {

    public static final int FLAG_DEFAULT = 0;

    public final Handler handler;
    public final SharedCamera sharedCamera;
    public final CameraDevice.StateCallback callback;

    public CameraStateDispatcher(SharedCamera sharedCamera, Handler handler, CameraDevice.StateCallback callback) {
        this.handler = handler;
        this.callback = callback;
        this.sharedCamera = sharedCamera;
    }

    @Override
    public final void onClosed(CameraDevice device) {
        handler.post((CameraCallbackRunnable) new CameraCallbackRunnable(callback, device, 2));
        sharedCamera.e(device);
    }

    @Override
    public final void onDisconnected(CameraDevice device) {
        handler.post((CameraCallbackRunnable) new CameraCallbackRunnable(callback, device, 0));
        sharedCamera.f(device);
    }

    @Override
    public final void onError(CameraDevice device, int error) {
        // Errors use a separate runnable type so the error code reaches the wrapped callback along
        // with the device.
        handler.post((CameraErrorNotifier) new CameraErrorNotifier(callback, device, error));
        sharedCamera.b();
    }

    @Override
    public final void onOpened(CameraDevice device) {
        // The device is stored on the object returned by n() before the forward is posted, and the
        // follow-up calls run after that.
        sharedCamera.n().a = device;
        handler.post((CameraCallbackRunnable) new CameraCallbackRunnable(callback, device, 1));
        sharedCamera.d(device);
        sharedCamera.n().c = sharedCamera.l();
        sharedCamera.n().d = sharedCamera.m();
    }
}
