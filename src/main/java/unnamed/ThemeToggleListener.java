/*
 * Handles the theme button group on the settings screen: when a button becomes checked, it maps
 * the button id to a ThemeMode, sends it to the view model, and applies the matching night mode at
 * once.
 */
package unnamed;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivityViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ThemeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SettingsActivity activity;

    public ThemeToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The listener also fires on unchecking; ignoring that means each switch is handled only
        // once.
        if (!isChecked) return;

        ThemeMode mode;
        // Any id other than the light and dark buttons, including the system button, maps to
        // SYSTEM.
        if (checkedId == R.id.themeLightButton) mode = ThemeMode.LIGHT;
        else if (checkedId == R.id.themeDarkButton) mode = ThemeMode.DARK;
        else mode = ThemeMode.SYSTEM;

        activity.getViewModel().onEvent(new SettingsActivityViewModel.Event.ThemeModeSelected(mode));

        // the night mode value follows the mode's ordinal
        int targetMode;
        // Reordering the ThemeMode constants changes which night mode each button applies, and an
        // ordinal above 2 throws.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            targetMode = -1;
        } else if (ordinal == 1) {
            targetMode = 1;
        } else if (ordinal == 2) {
            targetMode = 2;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        ThemeManager.applyNightMode(targetMode);
    }
}
