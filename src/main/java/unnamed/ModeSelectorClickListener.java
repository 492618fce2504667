package unnamed;

import android.view.View;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

import java.util.List;

/**
 * Click handler for the image generator. which 0 and 1 both navigate back; any other value opens
 * the model dialog.
 */
public final class ModeSelectorClickListener implements View.OnClickListener {
    public final byte which;
    public final ImageGeneratorFragment fragment;

    public ModeSelectorClickListener(ImageGeneratorFragment fragment, byte which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        byte which = this.which;
        ImageGeneratorFragment imageGeneratorFragment = this.fragment;
        switch (which) {
            case 0:
                imageGeneratorFragment.navigateBack();
                return;

            case 1:
                imageGeneratorFragment.navigateBack();
                return;

            default:
            {
                List<AiModelItem> aiModels = imageGeneratorFragment.getUiState().aiModels;
                ImageGeneratorAiModeView currentMode = imageGeneratorFragment.getUiState().modeState.currentMode;
                // With no models loaded, the data_error message is shown and no dialog opens.
                if (aiModels.isEmpty()) {
                    String errorMessage = imageGeneratorFragment.getString(R.string.data_error);
                    errorMessage.getClass();
                    imageGeneratorFragment.showError(errorMessage);
                } else {
                    AppNavigator navigator = imageGeneratorFragment.getNavigation().navigator;
                    navigator.getClass();
                    ImageModelsDialogFragment dialog = new ImageModelsDialogFragment();
                    dialog.models = aiModels;
                    dialog.currentMode = currentMode;
                    // The fragment receives the dialog's selection, and the dialog is shown under
                    // the tag "ImageAiModeSelectorFragment".
                    dialog.selectionListener = imageGeneratorFragment;
                    AppNavigator.show(dialog, navigator.fragmentManager, "ImageAiModeSelectorFragment");
                }
                return;
            }
        }
    }
}
