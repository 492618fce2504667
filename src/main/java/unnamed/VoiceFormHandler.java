/*
 * Applies one value from the voice-creation screen to its views, choosing the action by the case
 * code. It may enable the submit button, style that button for premium or default use, fill the
 * gender or accent field, or show either the chosen audio's waveform or an empty state. Every case
 * works through the activity's binding and returns Unit.
 */
package unnamed;

import android.content.res.ColorStateList;

import android.view.View;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceFormHandler implements Function1 {
    public final byte caseId;
    public final CreateVoiceActivity activity;

    public VoiceFormHandler(CreateVoiceActivity createVoiceActivity, byte b) {
        this.caseId = b;
        this.activity = createVoiceActivity;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        CreateVoiceActivity createVoiceActivity = this.activity;
        switch (this.caseId) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Set<String> set = CreateVoiceActivity.AUDIO_EXTENSIONS;
                // While the UI state reports saving, the new enabled value is ignored and the
                // button keeps its current state.
                if (!((CreateVoiceViewModel.CreateVoiceUiState) createVoiceActivity.getViewModel().uiStateHolder.stateFlow.getValue()).isSaving) {
                    ActivityCreateVoiceBinding activityCreateVoiceBinding = createVoiceActivity.binding;
                    activityCreateVoiceBinding.submitButton.setEnabled(booleanValue);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean isPremium = ((Boolean) obj).booleanValue();
                // Premium styling goes through ViewExtensionsKt with a SwitchSupplier5 built on
                // the activity, and the label is then set to the create action string.
                if (isPremium) {
                    ActivityCreateVoiceBinding activityCreateVoiceBinding2 = createVoiceActivity.binding;
                    ViewExtensionsKt.styleAsPremiumButton(activityCreateVoiceBinding2.submitButton, new SwitchSupplier5(createVoiceActivity, (byte) 1));
                    ActivityCreateVoiceBinding activityCreateVoiceBinding3 = createVoiceActivity.binding;
                    activityCreateVoiceBinding3.submitButton.setText(R.string.voices_create_action);
                } else {
                    ActivityCreateVoiceBinding activityCreateVoiceBinding4 = createVoiceActivity.binding;
                    MaterialButton submitButton = activityCreateVoiceBinding4.submitButton;
                    // The default look is rebuilt step by step: the saved tint, the saved text
                    // colors when present, no icon, the create label, and an enabled state taken
                    // from the state's canSubmit.
                    submitButton.setBackgroundTintList(createVoiceActivity.defaultBackgroundTint);
                    ColorStateList colorStateList = createVoiceActivity.defaultTextColors;
                    // A null saved color list leaves the current text colors in place.
                    if (colorStateList != null) {
                        submitButton.setTextColor(colorStateList);
                    }
                    submitButton.setIcon(null);
                    submitButton.setText(R.string.voices_create_action);
                    submitButton.setEnabled(((CreateVoiceViewModel.CreateVoiceUiState) createVoiceActivity.getViewModel().uiStateHolder.stateFlow.getValue()).canSubmit());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String str = (String) obj;
                ActivityCreateVoiceBinding activityCreateVoiceBinding5 = createVoiceActivity.binding;
                // The gender and accent cases differ only in which input and which hint resource
                // they pass to setTextOrPlaceholder.
                createVoiceActivity.setTextOrPlaceholder(activityCreateVoiceBinding5.genderInput, str, R.string.voices_create_gender_hint);
                return Unit.INSTANCE;
            }
            case 3: {
                String str2 = (String) obj;
                ActivityCreateVoiceBinding activityCreateVoiceBinding6 = createVoiceActivity.binding;
                createVoiceActivity.setTextOrPlaceholder(activityCreateVoiceBinding6.accentInput, str2, R.string.voices_create_accent_hint);
                return Unit.INSTANCE;
            }
            default: {
                String path = (String) obj;
                // A null path, or one that StringUtils.isNullOrBlank reports as blank, falls
                // through to the empty state below.
                if (path != null) {
                    Set<String> set = CreateVoiceActivity.AUDIO_EXTENSIONS;
                    if (!StringUtils.isNullOrBlank(path)) {
                        ActivityCreateVoiceBinding activityCreateVoiceBinding7 = createVoiceActivity.binding;
                        // After either branch, exactly one of the empty and filled views is
                        // visible.
                        activityCreateVoiceBinding7.voiceEmptyState.setVisibility(View.GONE);
                        ActivityCreateVoiceBinding activityCreateVoiceBinding8 = createVoiceActivity.binding;
                        activityCreateVoiceBinding8.voiceFilledState.setVisibility(View.VISIBLE);
                        ActivityCreateVoiceBinding activityCreateVoiceBinding9 = createVoiceActivity.binding;
                        // The audio path is loaded as a File into the waveform view through an
                        // image view target.
                        ViewCompositionUtils.createImageViewTarget(activityCreateVoiceBinding9.waveformView).load(new File(path));
                        return Unit.INSTANCE;
                    }
                }
                // Reached for a null or blank path: the filled view is hidden and the empty view
                // is shown.
                ActivityCreateVoiceBinding activityCreateVoiceBinding10 = createVoiceActivity.binding;
                activityCreateVoiceBinding10.voiceFilledState.setVisibility(View.GONE);
                ActivityCreateVoiceBinding activityCreateVoiceBinding11 = createVoiceActivity.binding;
                activityCreateVoiceBinding11.voiceEmptyState.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        }
    }
}
