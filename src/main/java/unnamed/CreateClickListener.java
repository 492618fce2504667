/*
 * Dispatches clicks on the image generator screen by the kind byte. Kind 0 applies the
 * USE_IMAGE_TO action to the selected generated image, kind 1 opens the image options sheet, and
 * any other kind clears the prompt by sending an empty SetPrompt event.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

public final class CreateClickListener implements View.OnClickListener {
    public final byte kind;
    public final ImageGeneratorFragment screen;

    public CreateClickListener(ImageGeneratorFragment imageGeneratorFragment, byte b) {
        this.kind = b;
        this.screen = imageGeneratorFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        ImageGeneratorFragment imageGeneratorFragment = this.screen;
        switch (b) {
            case 0:
                // Takes the selected item from the view model's current state snapshot when the
                // click happens.
                ImageGeneratedItem imageGeneratedItem = ((ImageGeneratorFragmentViewModel.GenerateImageState) imageGeneratorFragment.getViewModel().stateFlow.delegate.getValue()).selectedItem;
                // With no selection the click does nothing, so no event is ever sent with a null
                // item.
                if (imageGeneratedItem != null) {
                    imageGeneratorFragment.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.ApplyAction(imageGeneratedItem, ImageGeneratorFragmentViewModel.Action2.USE_IMAGE_TO));
                    return;
                }
                return;
            case 1:
                imageGeneratorFragment.showImageOptionsSheet();
                return;
            default:
                ImageGeneratorFragmentViewModel viewModel = imageGeneratorFragment.getViewModel();
                // Clearing sends an empty string, not null, as the new prompt.
                viewModel.onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.SetPrompt(""));
                return;
        }
    }
}
