/*
 * Handles a camera config callback by building a config for the stored size, installing it as a
 * one-element list, and only then refreshing the view model, so the refresh runs after the update.
 */
package unnamed;

import android.util.Size;

public final class ResolutionUpdateListener implements androidx.camera.core.impl.t.d {
    public final CameraViewModel viewModel;
    public final Size size;

    public ResolutionUpdateListener(CameraViewModel viewModel, Size size) {
        this.viewModel = viewModel;
        this.size = size;
    }

    @Override
    public final void a(androidx.camera.core.impl.t config) {
        CameraViewModel cameraViewModel = this.viewModel;
        cameraViewModel.updateConfig(ListHelpers.listOf(cameraViewModel.buildConfig(this.size).build()));
        cameraViewModel.refresh();
    }
}
