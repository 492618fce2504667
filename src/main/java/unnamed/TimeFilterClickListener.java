/*
 * Click listener for three audio generator buttons, chosen by a byte tag: tag 0 clears the text
 * input, tag 1 opens the duration picker, and any other tag starts generation.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public final class TimeFilterClickListener implements View.OnClickListener {
    public final byte action;
    public final AudioGeneratorFragment fragment;

    public TimeFilterClickListener(AudioGeneratorFragment audioGeneratorFragment, byte b) {
        this.action = b;
        this.fragment = audioGeneratorFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        AudioGeneratorFragment audioGeneratorFragment = this.fragment;
        switch (b) {
            case 0:
                ViewBindings3 viewBindings3 = audioGeneratorFragment.binding2;
                viewBindings3.getClass();
                ((EditText) viewBindings3.inputView).setText("");
                break;
            case 1:
                audioGeneratorFragment.getViewModel();
                List list = ValidDurations.DURATIONS;
                // The picker receives a copy of the allowed durations list and the current
                // duration from the view model state, the latter as the preselected value.
                int durationInSeconds = ((AudioGeneratorViewModel.UiState) audioGeneratorFragment.getViewModel().uiState.getValue()).duration;
                list.getClass();
                DurationPickerFragment durationPickerFragment = new DurationPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("freepik:time_units", new ArrayList<>(list));
                bundle.putInt("freepik:time_selected", durationInSeconds);
                durationPickerFragment.setArguments(bundle);
                durationPickerFragment.navigator = new EditorEventListener(audioGeneratorFragment);
                // The tag string identifies the sheet within the child fragment manager.
                durationPickerFragment.show(audioGeneratorFragment.getChildFragmentManager(), "TimeSelectionModalBottomFragment");
                break;
            // Tag 2 and any other unlisted value start generation.
            default:
                audioGeneratorFragment.onGenerateClicked();
                break;
        }
    }
}
