package unnamed;

import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity;

/** Base of VideoGeneratedActivity: injects its fields once a context is available. */
public abstract class InjectableVideoGeneratedActivity extends BaseActivity {
    public boolean injected = false;

    public InjectableVideoGeneratedActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes injection run once even if inject() is called again.
        if (!injected) {
            injected = true;
            ((VideoGeneratedActivityInjector) generatedComponent()).injectVideoGeneratedActivity((VideoGeneratedActivity) this);
        }
    }
}
