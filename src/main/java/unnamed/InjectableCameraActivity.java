package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public abstract class InjectableCameraActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableCameraActivity() {
        // Injection is triggered once a context is available.
        addOnContextAvailableListener(new ContextAvailableInjector(this, (byte) 1));
    }

    @Override
    public final void inject() {
        // The flag makes repeat calls no-ops, so the component injects this activity only once.
        if (!injected) {
            injected = true;
            ActivityInjector component = (ActivityInjector) generatedComponent();
            component.injectCameraActivity((CameraActivity) this);
        }
    }
}
