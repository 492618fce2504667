/*
 * One Function1 carries four image-editor reactions bound to an ImageEditorFragment, and the kind
 * byte picks which one runs. Kind 0 turns the first picked image into a background-image layer
 * event. Kind 1 forwards a chosen colour palette. Kind 2 handles back presses by clearing editor
 * state in a fixed priority order. Any other kind shows a warning dialog for a forbidden prompt
 * type. Every branch dispatches through the fragment's view model and returns Unit.
 */
package unnamed;

import android.os.Bundle;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ImageEditorCallback2 implements Function1 {
    public final byte kind;
    public final ImageEditorFragment fragment;

    public ImageEditorCallback2(ImageEditorFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // Null-checks the list. Only its first element is used, and an empty list does
                // nothing.
                list.getClass();
                ImageMetadata imageMetadata = (ImageMetadata) ListUtils.firstOrNull(list);
                if (imageMetadata != null) {
                    ImageEditorViewModel2 viewModel = this.fragment.getViewModel();
                    String identifier = imageMetadata.getIdentifier();
                    // Without an identifier, the preview URI string becomes the layer id. The raw
                    // identifier, possibly null, is still passed separately below.
                    if (identifier == null) {
                        identifier = imageMetadata.getPreview().toString();
                    }
                    ImageEditorFragment imageEditorFragment = this.fragment;
                    // The layer name comes from a string resource, so it follows the device
                    // locale.
                    String string = imageEditorFragment.getString(com.daltarel.freepik.R.string.image_editor_bg_replace_image);
                    string.getClass();
                    String uri = imageMetadata.getPreview().toString();
                    String identifier2 = imageMetadata.getIdentifier();
                    Layer.LayerType layerType = Layer.LayerType.IMAGE;
                    viewModel.dispatchAction(new ImageEditorViewModel2.EditorEvent.BackgroundImageAdded(new Layer(identifier, string, uri, layerType, identifier2, null, 0.0f, 96)));
                }
                return Unit.INSTANCE;
            case 1:
                ColorPalette2 colorPalette2 = (ColorPalette2) obj;
                // The palette is forwarded without a null check.
                this.fragment.getViewModel().dispatchAction(new ImageEditorViewModel2.EditorEvent.RestylePaletteSelected(colorPalette2));
                return Unit.INSTANCE;
            case 2:
                BackPressCallback callback = (BackPressCallback) obj;
                // Null-checks the callback, which must be non-null for the final branch that
                // disables it.
                callback.getClass();
                ImageEditorViewModel2 viewModel2 = this.fragment.getViewModel();
                MutableStateFlow stateFlow = viewModel2.uiState;
                ImageEditorViewModel2.UiState uiState = (ImageEditorViewModel2.UiState) stateFlow.getValue();
                // Back closes the open panel first; only with nothing open does it leave the screen
                if (uiState.i) {
                    Object current;
                    // The compareAndSet loop keeps re-reading the current state and retrying until
                    // no other update slipped in between the read and the write, so concurrent
                    // changes to the state are not lost.
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            ImageEditorViewModel2.UiState.copyWith$default((ImageEditorViewModel2.UiState) current, null, 0, false, null, null, null, false, false, false, null, 0,
                            null, null, null, 0, null, null, null, null, null, false, false, false, null, 0, 0, 0,
                            0, null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
                            null, null, false, null, 0, null, 0, 0, null, null, null, null, null, false, false,
                            null, null, 0, 0, 0, null, null, 0, null, false, null, null, false, null, 0, 0, null,
                            false, null, null, null, null, null, null, 0, 0, false, null, null, null, null, null,
                            false, null, null, null, 0, null, false, false, false, false, null, null, null, false,
                            false, false, false, false, null, null, null, null, -257, -1, -1, 65535))) {}
                } else if (uiState.g) {
                    Object current;
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            ImageEditorViewModel2.UiState.copyWith$default((ImageEditorViewModel2.UiState) current, null, 0, false, null, null, null, false, false, false, null, 0,
                            null, null, null, 0, null, null, null, null, null, false, false, false, null, 0, 0, 0,
                            0, null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
                            null, null, false, null, 0, null, 0, 0, null, null, null, null, null, false, false,
                            null, null, 0, 0, 0, null, null, 0, null, false, null, null, false, null, 0, 0, null,
                            false, null, null, null, null, null, null, 0, 0, false, null, null, null, null, null,
                            false, null, null, null, 0, null, false, false, false, false, null, null, null, false,
                            false, false, false, false, null, null, null, null, -65, -1, -1, 65535))) {}
                } else if (uiState.d != null) {
                    // A non-null d is cleared through resetEditing on the view model, not by
                    // copying the state here.
                    viewModel2.resetEditing();
                } else if (uiState.panelOpen) {
                    Object current;
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
                            ImageEditorViewModel2.UiState.copyWith$default((ImageEditorViewModel2.UiState) current, null, 0, false, null, null, null, false, false, false, null, 0,
                            null, null, null, 0, null, null, null, null, null, false, false, false, null, 0, 0, 0,
                            0, null, null, null, null, null, 0, null, null, null, null, null, null, null, null,
                            null, null, false, null, 0, null, 0, 0, null, null, null, null, null, false, false,
                            null, null, 0, 0, 0, null, null, 0, null, false, null, null, false, null, 0, 0, null,
                            false, null, null, null, null, null, null, 0, 0, false, null, null, null, null, null,
                            false, null, null, null, 0, null, false, false, false, false, null, null, null, false,
                            false, false, false, false, null, null, null, null, -5, -1, -1, 65535))) {}
                } else {
                    // The callback is disabled before calling the dispatcher, so this handler
                    // stops intercepting back presses once the screen is being left.
                    callback.setEnabled(false);
                    this.fragment.requireActivity().getOnBackPressedDispatcher().d();
                }
                return Unit.INSTANCE;
            default:
                ForbiddenPromptType promptType = (ForbiddenPromptType) obj;
                // A null prompt type shows nothing and dispatches no event.
                if (promptType != null) {
                    PromptWarningDialog promptWarningDialog = new PromptWarningDialog();
                    Bundle bundle = new Bundle();
                    // The dialog reads its prompt type from this argument key, so the key and the
                    // Serializable type must stay in step with the dialog.
                    bundle.putSerializable("freepik:forbiddenPromptType", promptType);
                    promptWarningDialog.setArguments(bundle);
                    promptWarningDialog.show(this.fragment.getChildFragmentManager(), "PromptWarningDialogFragment");
                    // ForbiddenPromptShown is dispatched only after show has been called on the
                    // dialog.
                    this.fragment.getViewModel().dispatchAction(ImageEditorViewModel2.EditorEvent.ForbiddenPromptShown.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
