package unnamed;

import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;

public abstract class SsoAuthWebViewActivityBase extends BaseActivity {
    public boolean injected = false;

    public SsoAuthWebViewActivityBase() {
        // Registered in the constructor so it precedes the activity's context becoming available.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag keeps injection to one pass per instance.
        if (!injected) {
            injected = true;
            ((SsoAuthWebViewActivityInjector) generatedComponent()).inject((SsoAuthWebViewActivity) this);
        }
    }
}
