/*
 * Turns one of three editor events into view-model work, with kind choosing the event: 0 adds the
 * first picked image as a reference, 1 shows an error bottom sheet, and any other value shows a
 * prompt-warning dialog. Each branch uses the host fragment's view model and reports back to it
 * through handleEvent. A null event object does nothing, and the result is always Unit.
 */
package unnamed;

import android.os.Bundle;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;

public final class EditorEventHandler implements OneArgFunction {
    public final byte kind;
    public final EditorFragment host;

    public EditorEventHandler(EditorFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        EditorFragment host = this.host;
        switch (kind) {
            case 0:  {
                ImageMetadata metadata;
                List list = (List) input;
                list.getClass();
                // Only the first picked image is used; an empty list yields null and adds nothing.
                metadata = (ImageMetadata) CollectionUtils.firstOrNull(list);
                if (metadata != null) {
                    List<ImageReference> references = ((ImageEditorViewModel.EditState) host.getViewModel().uiState.flow.getValue()).references;
                    // Static constant read through a typed null reference.
                    ImageReference.Type imageType = ((ImageReference.Type) null).IMAGE;
                    // Counts the references that already have type IMAGE; the ++i < 0 test fires
                    // only if that count overflows int.
                    int i = 0;
                    if (references == null || !references.isEmpty()) {
                        Iterator<ImageReference> iterator = references.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().type == imageType && ++i < 0) {
                                AdapterItems.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Without an identifier, the preview's string form serves as the reference id.
                    String identifier = metadata.getIdentifier();
                    if (identifier == null) {
                        identifier = metadata.getPreview().toString();
                        identifier.getClass();
                    }
                    // The label number is one past the existing image count, so with two image
                    // references already present the new one is formatted with 3.
                    host.getViewModel().handleEvent(new ImageEditorViewModel.EditorAction.ReferenceAdded(new ImageReference(identifier, Objects.requireNonNull(host.getString(com.daltarel.freepik.R.string.image_editor_reference_label_image, i + 1)), metadata.getPreview().toString(), imageType, metadata.getIdentifier(), null, 0.0F, 96)));
                }
                break;
            }
            case 1:  {
                ErrorInfo2 errorInfo = (ErrorInfo2) input;
                if (errorInfo != null) {
                    int iconRes = errorInfo.iconRes;
                    int titleRes = errorInfo.titleRes;
                    String message = errorInfo.message;
                    int ctaTextRes = errorInfo.ctaTextRes;
                    // A null message throws here, before any sheet is built.
                    message.getClass();
                    ErrorBottomSheet sheet = new ErrorBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putInt("freepik:icon_res", iconRes);
                    bundle.putInt("freepik:title_res", titleRes);
                    bundle.putString("freepik:message", message);
                    bundle.putInt("freepik:cta_text_res", ctaTextRes);
                    sheet.setArguments(bundle);
                    // The call-to-action callback receives both the error info and the host
                    // fragment.
                    sheet.onCtaClick = new ActionLambda2(errorInfo, host, (byte) 20);
                    sheet.show(host.getChildFragmentManager(), "GenerationErrorBottomFragment");
                    // ErrorSheetShown is reported in the same call, right after show is requested.
                    host.getViewModel().handleEvent(ImageEditorViewModel.EditorAction.ErrorSheetShown.INSTANCE);
                }
                break;
            }
            default: {
                // Reached for every kind other than 0 and 1.
                ForbiddenPromptType promptType = (ForbiddenPromptType) input;
                {
                    if (promptType != null) {
                        PromptWarningFragment fragment = new PromptWarningFragment();
                        Bundle bundle = new Bundle();
                        // The prompt type reaches the dialog as a Serializable argument.
                        bundle.putSerializable("freepik:forbiddenPromptType", promptType);
                        fragment.setArguments(bundle);
                        fragment.show(host.getChildFragmentManager(), "PromptWarningDialogFragment");
                        host.getViewModel().handleEvent(ImageEditorViewModel.EditorAction.ForbiddenPromptShown.INSTANCE);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
