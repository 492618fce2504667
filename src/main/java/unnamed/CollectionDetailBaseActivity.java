/*
 * Runs dependency injection for the collection detail screen once, as soon as the activity's
 * context becomes available. A flag stops any later call from injecting again.
 */
package unnamed;

import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;

public abstract class CollectionDetailBaseActivity extends BaseActivity {
    public boolean injected = false;

    public CollectionDetailBaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated or re-entrant call returns without a
            // second injection.
            this.injected = true;
            ((ActivityComponent) generatedComponent()).inject((CollectionDetailActivity) this);
        }
    }
}
