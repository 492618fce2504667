/*
 * Activity base that injects the concrete SettingsActivity once its context becomes available,
 * guarded so injection happens a single time.
 */
package unnamed;

import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;

public abstract class SettingsActivityBase extends BaseActivity {
    public boolean injected = false;

    public SettingsActivityBase() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before the call, so a repeated inject does nothing.
            injected = true;
            ((SettingsActivityInjector) generatedComponent()).injectSettingsActivity((SettingsActivity) this);
        }
    }
}
