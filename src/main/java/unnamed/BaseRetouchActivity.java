/*
 * Injects a RetouchActivity's dependencies through the generated component once the activity's
 * context is available; the injected flag makes any later call to inject return early.
 */
package unnamed;

import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity;

public abstract class BaseRetouchActivity extends BaseActivity {
    public boolean injected = false;

    public BaseRetouchActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((RetouchActivityInjector) generatedComponent()).inject((RetouchActivity) this);
    }
}
