/*
 * Binds this activity into its generated component as soon as a context becomes available, with a
 * flag so the binding happens at most once.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;

public abstract class BaseFullScreenImageActivity extends BaseActivity {
    public boolean injected = false;

    public BaseFullScreenImageActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag is set before binding, so later calls do nothing; the casts need the instance
        // to be a FullScreenImageActivity and its component a FullScreenImageListener, or a
        // ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((FullScreenImageListener) this.generatedComponent()).bindFullScreenImage((FullScreenImageActivity) this);
        }
    }
}
