/*
 * Injection contract that supplies dependencies to a PhotoEditorActivity instance.
 */
package unnamed;

import com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorActivity;

public interface PhotoEditorInjector {
    void inject(PhotoEditorActivity photoEditorActivity);
}
