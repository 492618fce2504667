/*
 * Runs dependency injection for the login/sign-up host activity as soon as a context becomes
 * available.
 */
package unnamed;

import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;

public abstract class BaseLoginSignUpActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so a repeated callback returns early; any instance that is not a
        // BasicLoginSignUpHostActivity fails the cast below.
        this.injected = true;
        ((BasicLoginSignUpHostActivityInjector) generatedComponent()).injectBasicLoginSignUpHostActivity((BasicLoginSignUpHostActivity) this);
    }

    public BaseLoginSignUpActivity() {
        addOnContextAvailableListener(context -> inject());
    }
}
