/*
 * Declares one method that injects dependencies into a given CameraActivity.
 */
package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public interface CameraActivityInjector {
    void inject(CameraActivity activity);
}
