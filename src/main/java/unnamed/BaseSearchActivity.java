/*
 * Injects the search activity once its context is available, passing itself to the generated
 * component's attach method.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

public abstract class BaseSearchActivity extends BaseActivity {
    public boolean injected = false;

    public BaseSearchActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // Skips repeat calls, so attach runs at most once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SearchActivityCallback) generatedComponent()).attach((SearchActivity) this);
    }
}
