/*
 * Injection contract through which the SSO auth web view activity receives its dependencies.
 */
package unnamed;

import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;

public interface SsoAuthWebViewActivityInjector {

    void inject(SsoAuthWebViewActivity ssoAuthWebViewActivity);
}
