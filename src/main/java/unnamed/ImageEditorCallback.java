/*
 * Declares a single callback that receives an ImageEditorActivity.
 */
package unnamed;

import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity;

public interface ImageEditorCallback {
    void onEditorReady(ImageEditorActivity activity);
}
