/*
 * Switch listener for the settings screen that turns a change in checked state into a view-model
 * event on the SettingsActivity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivityViewModel;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
   public final byte switching_field;
   public final SettingsActivity activity;

   public SettingsSwitchListener(SettingsActivity activity, byte mode) {
      this.switching_field = mode;
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      byte mode = this.switching_field;
      SettingsActivity activity = this.activity;
      // The 0 branch and every other mode act alike: they null-check the button and post
      // NsfwContentToggleChanged with the new checked value.
      switch (mode) {
         case 0: {
            int flag = SettingsActivity.initialFlag;
            button.getClass();
            activity.getViewModel().onEvent(new SettingsActivityViewModel.Event.NsfwContentToggleChanged(checked));
            return;
         }
         default: {
            int flag = SettingsActivity.initialFlag;
            button.getClass();
            activity.getViewModel().onEvent(new SettingsActivityViewModel.Event.NsfwContentToggleChanged(checked));
            return;
         }
      }
   }
}
