/*
 * Builds the generate-image state to show after image generation fails. Given the current
 * GenerateImageState, it returns a new one from copy$default that carries the error_generate_image
 * text, resolved through the view model's stringResolver. The kind byte selects a branch, but both
 * branches make the same call, so every kind yields the same result.
 */
package unnamed;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

public final class ErrorStateHandler2 implements g55 {
    public final byte kind;
    public final ImageGeneratorFragmentViewModel viewModel;

    public ErrorStateHandler2(ImageGeneratorFragmentViewModel imageGeneratorFragmentViewModel, byte b) {
        this.kind = b;
        this.viewModel = imageGeneratorFragmentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ImageGeneratorFragmentViewModel.GenerateImageState getGenerateState = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                // The resolved message is the fifteenth argument after the source state. The other
                // arguments and the two trailing int values are passed to copy$default as they
                // stand.
                return ImageGeneratorFragmentViewModel.GenerateImageState.copy$default(getGenerateState, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, StringResolver.getStringById(this.viewModel.stringResolver, R.string.error_generate_image), false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -524289, 2097151);
            default:
                ImageGeneratorFragmentViewModel.GenerateImageState getGenerateState2 = (ImageGeneratorFragmentViewModel.GenerateImageState) obj;
                return ImageGeneratorFragmentViewModel.GenerateImageState.copy$default(getGenerateState2, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, StringResolver.getStringById(this.viewModel.stringResolver, R.string.error_generate_image), false, null, false, null, false, null, false, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -524289, 2097151);
        }
    }
}
