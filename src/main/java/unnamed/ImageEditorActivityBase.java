/*
 * Base of the image editor activity that runs dependency injection through the generated component
 * once a context first becomes available.
 */
package unnamed;

import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity;

public abstract class ImageEditorActivityBase extends BaseActivity {
    public boolean injected = false;
    public ImageEditorActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag turns repeat calls into no-ops, so injection happens at most once per instance.
        if (!injected) {
            injected = true;
            ((ImageEditorActivityInjector) generatedComponent()).injectImageEditorActivity((ImageEditorActivity) this);
        }
    }
}
