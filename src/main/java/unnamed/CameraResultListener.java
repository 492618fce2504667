/*
 * Single-method callback that receives a PhotoPreviewBottomSheet instance from its caller.
 */
package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheet;

public interface CameraResultListener {
    void onCaptured(PhotoPreviewBottomSheet photoPreviewBottomSheet);
}
