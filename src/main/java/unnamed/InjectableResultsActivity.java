/*
 * Injects the activity as an ImageGeneratorResultsActivity once a context becomes available; the
 * injected flag makes any later call to inject do nothing.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity;

public abstract class InjectableResultsActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableResultsActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ImageResultsInjector) generatedComponent()).inject((ImageGeneratorResultsActivity) this);
        }
    }
}
