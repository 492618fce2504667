/*
 * Callback contract that receives the photo preview activity instance.
 */
package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;

public interface PhotoPreviewListener {
    void onPhotoPreview(PhotoPreviewActivity photoPreviewActivity);
}
