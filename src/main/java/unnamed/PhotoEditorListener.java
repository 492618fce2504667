/*
 * Contract notified with the PhotoEditorActivity through onPhotoEditorAttached.
 */
package unnamed;

import com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorActivity;

public interface PhotoEditorListener {
    void onPhotoEditorAttached(PhotoEditorActivity photoEditorActivity);
}
