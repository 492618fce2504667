/*
 * Injects a CollectionDetailActivity through the generated CollectionDetailComponent. The
 * constructor registers a ContextAvailableListener on the activity, and inject() is guarded by the
 * injected flag, so repeated calls do nothing after the first.
 */
package unnamed;

import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;

public abstract class BaseCollectionDetailActivity extends BaseActivity {
    public boolean injected = false;

    public BaseCollectionDetailActivity() {
        addOnContextAvailableListener(
            new ContextAvailableListener(this, (byte) 1)
        );
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((CollectionDetailComponent) generatedComponent())
                .inject((CollectionDetailActivity) this);
        }
    }
}
