/*
 * Injects the activity's dependencies once, as soon as a context becomes available, through the
 * generated component.
 */
package unnamed;

import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity;

public abstract class BaseVideoModifierActivity extends BaseActivity {

    public boolean injected = false;

    public BaseVideoModifierActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so repeated context callbacks inject only once. The
        // cast makes any subclass other than VideoModifierActivity fail at injection.
        if (!injected) {
            injected = true;
            ((VideoModifierActivityInjector) generatedComponent()).injectVideoModifierActivity((VideoModifierActivity) this);
        }
    }
}
