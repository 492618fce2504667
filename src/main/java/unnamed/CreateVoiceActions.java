/*
 * Handles the CreateVoiceActivity callbacks in one Function1, chosen by the variant byte. Variants
 * 0 and 1 update the counter and language label in the activity's binding. Variants 2, 4 and any
 * other value send selection actions to the view model. Variant 3 opens the first picked image in
 * CropActivity through the activity's file-picker launcher. Every branch returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.crop.CropActivity;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceContract;

import java.util.List;
import java.util.Set;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreateVoiceActions implements Function1 {
    /**
     * 0 sets the counter, 1 the language, 2 a sample, 3 an image, 4 an option; any other value
     * selects an alternate option.
     */
    public final byte variant;
    public final CreateVoiceActivity activity;

    public CreateVoiceActions(CreateVoiceActivity createVoiceActivity, byte b) {
        this.variant = b;
        this.activity = createVoiceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        CreateVoiceActivity createVoiceActivity = this.activity;
        switch (b) {
            case 0:
                Integer num = (Integer) obj;
                // Unboxing makes a null count throw before the text is formatted.
                num.intValue();
                CreateVoiceBinding createVoiceBinding = createVoiceActivity.binding;
                createVoiceBinding.getClass();
                // The count is inserted as the format argument of voices_create_audio_counter.
                createVoiceBinding.counter.setText(createVoiceActivity.getString(R.string.voices_create_audio_counter, new Object[]{num}));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                CreateVoiceBinding createVoiceBinding2 = createVoiceActivity.binding;
                createVoiceBinding2.getClass();
                // setTextOrPlaceholder handles a value that may be missing by falling back to
                // voices_create_language_hint.
                createVoiceActivity.setTextOrPlaceholder(createVoiceBinding2.languageLabel, str, R.string.voices_create_language_hint);
                return Unit.INSTANCE;
            case 2:
                AudioSampleView audioSampleView = (AudioSampleView) obj;
                Set<String> set = CreateVoiceActivity.ALLOWED_TYPES;
                audioSampleView.getClass();
                // Only the sample's audioId reaches the view model.
                createVoiceActivity.getViewModel().send(new CreateVoiceContract.Action.SampleSelected(audioSampleView.audioId));
                return Unit.INSTANCE;
            case 3:
                List list = (List) obj;
                Set<String> set2 = CreateVoiceActivity.ALLOWED_TYPES;
                list.getClass();
                // An empty list yields null, and the method then returns without launching
                // anything.
                ImageMetadata imageMetadata = (ImageMetadata) ListUtils.firstOrNull(list);
                if (imageMetadata != null) {
                    Uri sourceUri = imageMetadata.getSourceUri();
                    ActivityResultLauncher<Intent> activityResultLauncher = createVoiceActivity.filePickerLauncher;
                    sourceUri.getClass();
                    Intent intent = new Intent(createVoiceActivity, (Class<?>) CropActivity.class);
                    intent.putExtra("extra_source_uri", sourceUri.toString());
                    // Aspect 1 by 1 asks the crop screen for a square result, capped by
                    // extra_max_bytes at 25600 bytes.
                    intent.putExtra("extra_aspect_w", 1);
                    intent.putExtra("extra_aspect_h", 1);
                    intent.putExtra("extra_max_bytes", 25600L);
                    activityResultLauncher.launch(intent);
                }
                return Unit.INSTANCE;
            case 4:
                SelectableOption selectableOption = (SelectableOption) obj;
                Set<String> set3 = CreateVoiceActivity.ALLOWED_TYPES;
                selectableOption.getClass();
                // Both the option's value and its label are carried in the action.
                createVoiceActivity.getViewModel().send(new CreateVoiceContract.Action.OptionSelected(selectableOption.value, selectableOption.label));
                return Unit.INSTANCE;
            default:
                SelectableOption selectableOption2 = (SelectableOption) obj;
                Set<String> set4 = CreateVoiceActivity.ALLOWED_TYPES;
                selectableOption2.getClass();
                // Reached for every variant above 4, using the same fields as variant 4 but a
                // different action type.
                createVoiceActivity.getViewModel().send(new CreateVoiceContract.Action.AlternateOptionSelected(selectableOption2.value, selectableOption2.label));
                return Unit.INSTANCE;
        }
    }
}
