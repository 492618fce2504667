/*
 * Activity base that asks its Hilt component to inject it as a CameraActivity when a context first
 * becomes available. The injected flag limits this to one time.
 */
package unnamed;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public abstract class HiltCameraActivity extends BaseActivity {
    public boolean injected = false;

    public HiltCameraActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override // unnamed.BaseActivity
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CameraActivityInjector) generatedComponent()).inject((CameraActivity) this);
    }
}
