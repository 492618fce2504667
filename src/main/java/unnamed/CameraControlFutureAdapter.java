/*
 * Adapts a CameraControlInternal, kept in mCameraControl, to CameraControlAdapter. Both reset
 * methods return the same static value uj6.c.b and never touch the stored camera control.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControlFutureAdapter implements CameraControlAdapter {

    public final CameraControlInternal mCameraControl;

    public CameraControlFutureAdapter(CameraControlInternal cameraControlInternal) {
        this.mCameraControl = cameraControlInternal;
    }

    @Override
    public final ListenableFuture<Void> resetZoom() {
        return uj6.c.b;
    }

    @Override
    public final ListenableFuture<Void> resetExposure() {
        return uj6.c.b;
    }
}
