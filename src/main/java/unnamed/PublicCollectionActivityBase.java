/*
 * Activity base that injects the concrete PublicCollectionActivity when its context becomes
 * available, using the injected flag so injection runs only once.
 */
package unnamed;

import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity;

public abstract class PublicCollectionActivityBase extends BaseActivity {
    public boolean injected = false;

    public PublicCollectionActivityBase() {
        // The cast in inject requires this instance to be a PublicCollectionActivity.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((PublicCollectionComponent) generatedComponent()).injectPublicCollectionActivity((PublicCollectionActivity) this);
        }
    }
}
