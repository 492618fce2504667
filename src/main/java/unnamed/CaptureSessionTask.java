/*
 * Runnable that rebuilds a capture session's configuration and reports it through a callback, but
 * only while the session still uses the camera captured when the task was created. If the camera
 * has changed by the time the task runs, it does nothing at all.
 */
package unnamed;

import java.util.Objects;

public final class CaptureSessionTask implements Runnable {
    public final CaptureSession session;
    public final UseCaseOptions provider;
    public final CameraHandle request;
    public final SessionConfig listener;
    public final CaptureSettings config;
    public final boolean flag;

    public CaptureSessionTask(CaptureSession session, UseCaseOptions provider, CameraHandle request, SessionConfig listener, CaptureSettings config, boolean flag) {
        this.session = session;
        this.provider = provider;
        this.request = request;
        this.listener = listener;
        this.config = config;
        this.flag = flag;
    }

    @Override
    public final void run() {
        CaptureSession captureSession = this.session;
        CameraHandle currentCamera = captureSession.getCamera();
        CameraHandle camera = this.request;
        // Only apply when the session is still bound to the same camera
        if (camera == currentCamera) {
            UseCaseOptions options = this.provider;
            // The new config is stored on the session before the callback runs, so onConfigured
            // and notifyStateChanged both see it.
            captureSession.currentConfig = options.createConfig(camera, true);
            androidx.camera.core.impl.c callbackOption = SessionConfig.callbackOption;
            ConfigCallback callback = (ConfigCallback) this.listener.a(callbackOption);
            // requireNonNull throws NullPointerException when listener yields no callback. In that
            // case neither onConfigured nor notifyStateChanged runs, though currentConfig has
            // already been replaced.
            Objects.requireNonNull(callback);
            callback.onConfigured(captureSession.currentConfig, this.config, this.flag);
            captureSession.notifyStateChanged();
        }
    }
}
