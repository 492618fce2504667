package unnamed;

import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;

/** The component's injector of the settings screen's fields. */
public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
