/*
 * Injects the organization activity once, through the activity component, when its context first
 * becomes available.
 */
package unnamed;

import com.daltarel.freepik.features.organization.presentation.ui.OrganizationActivity;

public abstract class OrganizationActivityBase extends BaseActivity {
    /**
     * Guards inject so that every call after the first does nothing.
     */
    public boolean injected = false;

    public OrganizationActivityBase() {
        // Injection is started once the context becomes available.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponentImpl) generatedComponent()).injectOrganizationActivity((OrganizationActivity) this);
        }
    }
}
