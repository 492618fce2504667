/*
 * Activity base that requests dependency injection once the context becomes available, running it
 * at most once per instance.
 */
package unnamed;

import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;

public abstract class TextToImageBaseActivity extends BaseActivity {

    public boolean injected = false;

    public TextToImageBaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag turns repeated calls into no-ops, and the cast means only a TextToImageActivity
        // instance can be injected here.
        if (!injected) {
            injected = true;
            ((TextToImageInjector) generatedComponent()).injectTextToImageActivity((TextToImageActivity) this);
        }
    }

}
