/*
 * Base activity that injects the voice changer activity's dependencies once, as soon as a context
 * becomes available.
 */
package unnamed;

import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity;

public abstract class VoiceChangerBaseActivity extends BaseActivity {
    public boolean injected;

    public VoiceChangerBaseActivity() {
        injected = false;
        // The listener runs when the context becomes available, so injection happens before the
        // subclass uses its dependencies.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag makes repeated calls do nothing; the cast means only a VoiceChangerActivity
        // instance can be injected.
        if (!injected) {
            injected = true;
            ((VoiceChangerActivityInjector) generatedComponent()).injectVoiceChangerActivity((VoiceChangerActivity) this);
        }
    }
}
