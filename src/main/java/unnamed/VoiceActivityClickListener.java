/*
 * Click handler for CreateVoiceActivity chosen by caseId. Case 0 finishes the activity and case 1
 * opens the audio reference picker. Every other case id lists the view model's accents in an
 * options bottom sheet with the current accent preselected.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel;

import java.util.ArrayList;
import java.util.Set;

public final class VoiceActivityClickListener implements View.OnClickListener {
    public final byte caseId;
    public final CreateVoiceActivity activity;

    public VoiceActivityClickListener(CreateVoiceActivity createVoiceActivity, byte b) {
        this.caseId = b;
        this.activity = createVoiceActivity;
    }

    @Override
    public final void onClick(View view) {
        // default is only taken for unmatched ids even though it is written first, and case 1 has
        // an empty body, so it leaves the switch and reaches the picker call after it.
        switch (this.caseId) {
            default: {
                Set<String> audioExtensions = CreateVoiceActivity.AUDIO_EXTENSIONS;
                CreateVoiceActivity createVoiceActivity = this.activity;
                Iterable accents = ((CreateVoiceViewModel.CreateVoiceUiState)createVoiceActivity.getViewModel().uiStateFlow.stateHolder.getValue()).accents;
                // The list is sized to the accent count, or to 10 when the collection's size is
                // not known up front.
                ArrayList<SelectableOption> arrayList = new ArrayList<SelectableOption>(CollectionsKt.collectionSizeOrDefault(accents, 10));
                for (VoiceAccent voiceAccent : (Iterable<VoiceAccent>) accents) {
                    // Accent order is kept, and each option pairs the accent's identifier with its
                    // display name.
                    arrayList.add(new SelectableOption(voiceAccent.identifier, voiceAccent.name));
                }
                String title = createVoiceActivity.getString(R.string.voices_create_accent_sheet_title);
                // The choice made in the sheet is handled by a CreateVoiceActions built with case
                // 5.
                createVoiceActivity.showOptionsBottomSheet(title, arrayList, ((CreateVoiceViewModel.CreateVoiceUiState)createVoiceActivity.getViewModel().uiStateFlow.stateHolder.getValue()).selectedAccentId, true, new CreateVoiceActions(createVoiceActivity, (byte)5));
                return;
            }
            case 0: {
                Set<String> audioExtensions = CreateVoiceActivity.AUDIO_EXTENSIONS;
                this.activity.finish();
                return;
            }
            case 1: 
        }
        Set<String> audioExtensions = CreateVoiceActivity.AUDIO_EXTENSIONS;
        this.activity.showAudioReferencePicker();
    }
}
