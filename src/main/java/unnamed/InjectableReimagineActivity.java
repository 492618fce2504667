/*
 * Injects the ReimagineActivity subclass once, triggered by the context-available callback. The
 * injected flag makes any repeat call to inject do nothing. The cast fails for any other subclass.
 */
package unnamed;

import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivity;

public abstract class InjectableReimagineActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableReimagineActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ReimagineActivityInjector) generatedComponent()).injectReimagineActivity((ReimagineActivity) this);
        }
    }
}
