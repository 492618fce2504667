/*
 * Activity base that injects itself as a ProfileActivity when a context first becomes available;
 * the injected flag makes every later inject call do nothing.
 */
package unnamed;

import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity;

public abstract class HiltProfileActivityBase extends BaseActivity {
    public boolean injected = false;

    public HiltProfileActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProfileInjector) generatedComponent()).inject((ProfileActivity) this);
        }
    }
}
