package unnamed;

import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity;

/** Implemented by the component that injects the fields of ImageEditorActivity. */
public interface ImageEditorActivityInjector {
    void injectImageEditorActivity(ImageEditorActivity activity);
}
