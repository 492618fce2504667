/*
 * Injects an expand activity from its component once, as soon as the activity has a context.
 */
package unnamed;

import com.daltarel.freepik.features.expand.presentation.ui.ExpandActivity;

public abstract class ExpandActivityBase extends BaseActivity {
    public boolean injected = false;

    public ExpandActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The cast requires this to be an ExpandActivity; the flag stops later context callbacks
        // from injecting again.
        this.injected = true;
        ((ExpandComponent) generatedComponent()).inject((ExpandActivity) this);
    }
}
