/*
 * Runs dependency injection for the camera activity once: the constructor registers a
 * context-available listener that calls inject, and the injected flag makes any repeat call do
 * nothing.
 */
package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public abstract class InjectableCameraActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableCameraActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((CameraActivityInjector) generatedComponent()).inject((CameraActivity) this);
        }
    }
}
