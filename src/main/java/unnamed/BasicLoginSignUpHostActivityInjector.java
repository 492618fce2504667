package unnamed;

import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;

/** The component's injector of the email login / sign-up host's fields. */
public interface BasicLoginSignUpHostActivityInjector {
    void injectBasicLoginSignUpHostActivity(BasicLoginSignUpHostActivity activity);
}
