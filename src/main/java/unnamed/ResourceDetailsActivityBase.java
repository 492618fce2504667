/*
 * A base activity that injects its dependencies once, at the first context-available callback. It
 * does this by casting the generated component to ResourceDetailsInjector.
 */
package unnamed;

import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity;

public abstract class ResourceDetailsActivityBase extends BaseActivity {
    public boolean injected = false;

    public ResourceDetailsActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes repeat calls do nothing. The cast below fails with ClassCastException for
        // any subclass other than ResourceDetailsActivity.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ResourceDetailsInjector) generatedComponent()).inject((ResourceDetailsActivity) this);
    }
}
