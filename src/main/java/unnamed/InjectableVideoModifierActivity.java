/*
 * Asks for dependency injection once a context is available, and the injected flag keeps the
 * injection from running more than once for this activity instance.
 */
package unnamed;

import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity;

public abstract class InjectableVideoModifierActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableVideoModifierActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // Later calls find the flag already set and return without injecting again.
        if (!this.injected) {
            this.injected = true;
            ((AppActivityComponent) generatedComponent()).injectVideoModifierActivity((VideoModifierActivity) this);
        }
    }
}
