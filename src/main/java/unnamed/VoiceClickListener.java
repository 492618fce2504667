/*
 * Handles clicks on the voice creation screen. Id 0 closes the activity; any other id opens a
 * selection sheet of accents built from the view model's current UI state, with the current accent
 * preselected.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class VoiceClickListener implements View.OnClickListener {
    /**
     * 0 means close; every other value opens the accent sheet.
     */
    public final byte $id;
    public final CreateVoiceActivity activity;

    public VoiceClickListener(CreateVoiceActivity createVoiceActivity, byte b) {
        this.$id = b;
        this.activity = createVoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                Set set = CreateVoiceActivity.KEYS;
                this.activity.finish();
                return;
            default:
                set = CreateVoiceActivity.KEYS;
                CreateVoiceActivity createVoiceActivity = this.activity;
                Iterable iterable = (Iterable) ((CreateVoiceViewModel.UiState) createVoiceActivity.getViewModel().stateHolder.state.getValue()).getAccents();
                ArrayList arrayList = new ArrayList(ListUtils.sizeOf(iterable, 10));
                Iterator it = iterable.iterator();
                // Each accent becomes a FilterEvent of its id and name, kept in the accents'
                // order.
                while (it.hasNext()) {
                    VoiceAccent accent = (VoiceAccent) it.next();
                    arrayList.add(new FilterEvent(accent.getId(), accent.getName()));
                }
                String string = createVoiceActivity.getString(R.string.voices_create_accent_sheet_title);
                // State is read again for the selected accent, so the sheet shows values current
                // at click time. The title comes from resources, and the action with id 3 receives
                // the choice.
                createVoiceActivity.showSelectionSheet(string, arrayList, ((CreateVoiceViewModel.UiState) createVoiceActivity.getViewModel().stateHolder.state.getValue()).getSelectedAccent(), true, new VoiceScreenAction(createVoiceActivity, (byte) 3));
                return;
        }
    }
}
