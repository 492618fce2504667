/*
 * Activity base that injects itself as a MusicGeneratorActivity through the generated component,
 * at most once per instance.
 */
package unnamed;

import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity;

public abstract class BaseMusicGeneratorActivity extends BaseActivity {
    public boolean injected = false;

    public BaseMusicGeneratorActivity() {
        // Injection waits for the context-available callback rather than running in the
        // constructor.
        addOnContextAvailableListener(context -> inject());
    }


    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MusicGeneratorActivityInjector) generatedComponent()).injectMusicGeneratorActivity((MusicGeneratorActivity) this);
        }
    }
}
