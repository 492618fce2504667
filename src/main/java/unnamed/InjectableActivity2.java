/*
 * Activity base that injects itself once as a CreateVoiceActivity when its context first becomes
 * available.
 */
package unnamed;

import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;

public abstract class InjectableActivity2 extends BaseActivity {
    public boolean injected = false;

    public InjectableActivity2() {
        super();
        // The listener runs inject as soon as a context exists; the injected flag keeps a later
        // call from injecting twice.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).inject((CreateVoiceActivity) this);
        }
    }
}
