/*
 * Handles clicks for several controls on the image generator screen, choosing its behavior from a
 * byte code fixed at construction. Codes 0 and 1 both trigger a back press through the hosting
 * activity. Any other code reads the available AI models from the view model's current UI state.
 * It then either shows a data error or opens a model picker dialog that is preselected with the
 * current mode and uses the fragment as its delegate.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

import java.util.List;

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
                imageGeneratorFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 1:
                imageGeneratorFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
            {
                List<AiModelItem> aiModels = imageGeneratorFragment.getViewModel().getUiState().getValue().getAiModels();
                ImageGeneratorAiModeView currentMode = imageGeneratorFragment.getViewModel().getOptions().aiMode;
                // An empty model list shows an error message rather than opening a picker with
                // nothing to choose.
                if (aiModels.isEmpty()) {
                    String errorMessage = imageGeneratorFragment.getString(R.string.data_error);
                    errorMessage.getClass();
                    imageGeneratorFragment.showMessage(errorMessage);
                } else {
                    AppNavigator navigator = imageGeneratorFragment.editorNavigator;
                    // If the navigator is unset, this throws NullPointerException before any
                    // dialog is created or shown.
                    navigator.getClass();
                    ImageModelsDialogFragment dialog = new ImageModelsDialogFragment();
                    dialog.setSelectedModels(aiModels);
                    dialog.setSelectedModel(currentMode);
                    dialog.setDelegateState(imageGeneratorFragment);
                    dialog.show(navigator.getHost(), "ImageAiModeSelectorFragment");
                }
                return;
            }
        }
    }
}
