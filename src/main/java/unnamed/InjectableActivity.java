/*
 * Runs member injection once, as soon as the activity's context is available, through the
 * generated activity component. inject() casts this to VideoDetailActivity, so a subclass of any
 * other type fails with ClassCastException.
 */
package unnamed;

import com.daltarel.freepik.features.videos.presentation.ui.VideoDetailActivity;

public abstract class InjectableActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes repeat calls no-ops, so injection happens once per instance.
        if (!this.injected) {
            this.injected = true;
            ((ActivityComponent) generatedComponent()).injectVideoDetailActivity((VideoDetailActivity) this);
        }
    }
}
