/*
 * Wraps another InternalCamera and replaces two parts of it: camera info comes from a
 * CameraSettingsViewModel, and camera control comes from a CameraControlAdapter built over the
 * delegate's own control. Both info getters return that same view-model object, whichever
 * interface the caller asks through. Every other call, including state, extended config, use-case
 * attach and detach, lifecycle notifications, the primary flag and release, goes unchanged to the
 * delegate.
 */
package unnamed;

import androidx.camera.core.impl.CameraControlInternal;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class CameraWrapper implements InternalCamera {
    public final InternalCamera delegate;
    public final CameraSettingsViewModel cameraInfo;
    public final CameraControlAdapter cameraControl;

    public CameraWrapper(InternalCamera delegate, CameraSettingsViewModel cameraInfo) {
        this.delegate = delegate;
        this.cameraInfo = cameraInfo;
        // Both constructor arguments are dereferenced here, so neither may be null; the adapter is
        // built once from the delegate's internal control and a value read from the view model's
        // camera config.
        androidx.camera.core.impl.f cameraConfig = cameraInfo.cameraConfig;
        this.cameraControl = new CameraControlAdapter(delegate.getCameraControlInternal(), cameraConfig.u());
    }

    @Override
    public final SelectionSource getCameraInfo() {
        return this.cameraInfo;
    }

    @Override
    public final void onUseCaseActive(CameraUseCase cameraUseCase) {
        // The use-case callbacks for active, inactive, updated and reset are all forwarded as is,
        // so this wrapper keeps no use-case bookkeeping of its own.
        this.delegate.onUseCaseActive(cameraUseCase);
    }

    @Override
    public final ObservableState<InternalCamera.Status> getCameraState() {
        return this.delegate.getCameraState();
    }

    @Override
    public final CameraControlInternal getCameraControlInternal() {
        // Returns the adapter rather than the delegate's control, so control requests made through
        // this wrapper pass through the adapter first.
        return this.cameraControl;
    }

    @Override
    public final androidx.camera.core.impl.f getExtendedConfig() {
        return this.delegate.getExtendedConfig();
    }

    @Override
    public final void setActiveResumingMode(boolean z) {
        this.delegate.setActiveResumingMode(z);
    }

    @Override
    public final InternalCameraInfo getCameraInfoInternal() {
        // Same object as getCameraInfo, seen through the InternalCameraInfo interface.
        return this.cameraInfo;
    }

    @Override
    public final boolean getHasTransform() {
        return this.delegate.getHasTransform();
    }

    @Override
    public final void setExtendedConfig(androidx.camera.core.impl.f config) {
        // The config lives on the delegate; setting a new one does not rebuild cameraControl,
        // which keeps the value read from the view model in the constructor.
        this.delegate.setExtendedConfig(config);
    }

    @Override
    public final void onUseCaseInactive(CameraUseCase cameraUseCase) {
        this.delegate.onUseCaseInactive(cameraUseCase);
    }

    @Override
    public final void onUseCaseUpdated(CameraUseCase cameraUseCase) {
        this.delegate.onUseCaseUpdated(cameraUseCase);
    }

    @Override
    public final boolean isFrontFacing() {
        return this.delegate.isFrontFacing();
    }

    @Override
    public final void attachUseCases(ArrayList arrayList) {
        this.delegate.attachUseCases(arrayList);
    }

    @Override
    public final void detachUseCases(ArrayList arrayList) {
        this.delegate.detachUseCases(arrayList);
    }

    @Override
    public final boolean isPrimary() {
        return this.delegate.isPrimary();
    }

    @Override
    public final void setPrimary(boolean z) {
        this.delegate.setPrimary(z);
    }

    @Override
    public final void onUseCaseReset(CameraUseCase cameraUseCase) {
        this.delegate.onUseCaseReset(cameraUseCase);
    }

    @Override
    public final ListenableFuture<Void> release() {
        return this.delegate.release();
    }
}
