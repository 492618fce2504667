package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;

/**
 * It's a base class for activities that need to inject dependencies.
 */
public abstract class BaseInjectActivity extends BaseActivity {
    /**
     * If the injection has been done or not.
     */
    public boolean injected = false;

    /**
     * The constructor of the class. It registers a context listener.
     */
    public BaseInjectActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * It injects the CreationsSectionActivity with the necessary dependencies.
     */
    @Override
    public final void inject() {
        // The flag limits injection to one time. The cast requires the runtime class to be
        // CreationsSectionActivity, or it throws ClassCastException.
        if (!injected) {
            injected = true;
            ((CreationsSectionListener) generatedComponent()).attachSection((CreationsSectionActivity) this);
        }
    }
}
