package unnamed;

import com.daltarel.freepik.features.community.presentation.ui.styledetail.StyleDetailActivity;

public abstract class StyleDetailBaseActivity extends BaseActivity {
    public boolean injected = false;

    public StyleDetailBaseActivity() {
        // Injection waits until a context is available, and the injected flag turns any later call
        // into a no-op; subclasses must be StyleDetailActivity, because of the cast below.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((StyleDetailListener) generatedComponent()).attach((StyleDetailActivity) this);
    }
}
