/*
 * Injects dependencies into the authors activity once, when a context first becomes available, by
 * binding this instance through the generated component's injector.
 */
package unnamed;

import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity;

public abstract class AuthorsActivityBase
extends BaseActivity {
    public boolean injected;

    public AuthorsActivityBase() {
        this.injected = false;
        this.addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // Context listeners can fire more than once, so the flag limits binding to the first call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AuthorsActivityInjector)this.generatedComponent()).bind((AuthorsActivity)this);
    }
}
