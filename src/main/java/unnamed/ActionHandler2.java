/*
 * Turns an item picked on the frame-picker uploads screen into navigation, with the byte mode
 * choosing the branch. Mode 0 takes an image-generator entry, clears part of the view model's UI
 * state, then opens the text-to-image screen with it. Any other mode takes a creation entry and
 * opens its URL full screen. Both branches return Unit, so the object can act as a one-argument
 * Kotlin lambda.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionHandler2 implements Function1 {

    public final byte mode;

    public final FramePickerUploadsFragment fragment;

    public ActionHandler2(FramePickerUploadsFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is matched, so every other mode value falls to the creation branch.
        switch (this.mode) {
            case 0:
                ImageGeneratorWrapperView imageGenerator = (ImageGeneratorWrapperView) obj;
                // A null generator does nothing but still returns Unit.
                if (imageGenerator != null) {
                    FramePickerUploadsFragment uploadsFragment = this.fragment;
                    MutableStateFlow<FramePickerUploadsViewModel.UiState> mutableStateFlow = uploadsFragment.getViewModel().uiStateFlow;
                    Object value;
                    // retry until the updated state wins the compare-and-set
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), FramePickerUploadsViewModel.UiState.copy$default((FramePickerUploadsViewModel.UiState) value, false, false, null, null, null, null, 15))) {
                    }
                    int requestCode = TextToImageActivity.NO_REQUEST_CODE;
                    Context requireContext = uploadsFragment.requireContext();
                    requireContext.getClass();
                    uploadsFragment.startActivity(TextToImageActivity.IntentBuilder.createGeneratorIntent(requireContext, imageGenerator));
                }
                return Unit.INSTANCE;
            default:
                CreationView creationView = (CreationView) obj;
                // Unlike mode 0, a null item here fails at once with NullPointerException.
                creationView.getClass();
                String url = creationView.url;
                // An empty URL opens nothing.
                if (url.length() > 0) {
                    FramePickerUploadsFragment framePickerUploadsFragment = this.fragment;
                    int imageRequestCode = FullScreenImageActivity.NO_REQUEST_CODE;
                    Context context = framePickerUploadsFragment.requireContext();
                    context.getClass();
                    framePickerUploadsFragment.startActivity(((FullScreenImageActivity.IntentFactory) null).createIntent(context, url, null, false, null));
                }
                return Unit.INSTANCE;
        }
    }
}
