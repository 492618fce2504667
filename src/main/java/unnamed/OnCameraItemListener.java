/*
 * Single-method callback that receives the selected CameraItem.
 */
package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.CameraItem;

public interface OnCameraItemListener {
    void onItemSelected(CameraItem camera);
}
