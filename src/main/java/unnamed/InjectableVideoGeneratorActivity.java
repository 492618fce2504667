/*
 * Base activity that injects VideoGeneratorActivity once, as soon as its context becomes
 * available, through the generated component cast to its injector.
 */
package unnamed;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;

public abstract class InjectableVideoGeneratorActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableVideoGeneratorActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes any later call to inject, whether from the listener or made directly, do
        // nothing.
        if (!this.injected) {
            this.injected = true;

            ((VideoGeneratorActivityInjector) generatedComponent())
                    .injectVideoGeneratorActivity((VideoGeneratorActivity) this);
        }
    }
}
