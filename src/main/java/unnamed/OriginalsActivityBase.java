package unnamed;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsActivity;

/**
 * The injecting base of OriginalsActivity: its fields are set once per instance, when its context
 * becomes available.
 */
public abstract class OriginalsActivityBase extends BaseActivity {
    public boolean injected = false;

    public OriginalsActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag is set before injecting, so a repeated call does nothing.
        if (!injected) {
            injected = true;
            ((ActivityComponentImpl) generatedComponent()).injectOriginalsActivity((OriginalsActivity) this);
        }
    }
}
