/*
 * Activity base that injects its dependencies when the context becomes available. It casts itself
 * to ImageGeneratorResultsActivity for the component's inject call.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity;

public abstract class HiltActivityBase extends BaseActivity {
    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes inject run the component call at most once, however often the context
        // listener or other callers invoke it.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectActivity((ImageGeneratorResultsActivity) this);
        }
    }
}
