/*
 * Injects the search-by-image activity's dependencies once, as soon as its context becomes
 * available, through the generated component cast to its injector.
 */
package unnamed;

import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;

public abstract class BaseSearchByImageActivity extends BaseActivity {
    public boolean injected;

    public BaseSearchByImageActivity() {
        this.injected = false;
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // Repeat callbacks return early.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SearchByImageActivityInjector) generatedComponent()).inject((SearchByImageActivity) this);
    }
}
