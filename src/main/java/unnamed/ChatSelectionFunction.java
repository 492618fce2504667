/*
 * Writes a chosen image into a media form value on the owning ViewerFragment. The kind tag picks
 * the input type: kind 0 takes a Creation, and any other kind takes a List of ImageMetadata. Both
 * paths write through getViewModelState().updateFormValue under the fragment's input id with a
 * preview string. Both return UnitValue.INSTANCE, including when nothing usable was supplied and
 * no update is made.
 */
package unnamed;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;

import java.util.List;
import java.util.Objects;

public final class ChatSelectionFunction
    implements OneArgFunction {
    public final byte kind;
    public final ViewerFragment owner;

    public ChatSelectionFunction(ViewerFragment viewerFragment, byte kind) {
        this.kind = kind;
        this.owner = viewerFragment;
    }

    @Override
    public final Object invoke(Object object) {
        byte kind = this.kind;
        ViewerFragment viewerFragment = this.owner;
        switch (kind) {
            default: {
                List list = (List) object;
                list.getClass();
                // Only the first item is used; an empty list makes no update.
                ImageMetadata imageMetadata = (ImageMetadata) ListUtils.firstOrNull(list);
                if (imageMetadata != null) {
                    String preview = imageMetadata.getPreview().toString();
                    preview.getClass();
                    String identifier = imageMetadata.getIdentifier();
                    String scheme = imageMetadata.getSourceUri().getScheme();
                    // Only an http or https source scheme counts as remote; a null scheme is
                    // treated as local.
                    boolean remote = scheme != null && (scheme.equals("http") || scheme.equals("https"));
                    ImageReference reference = identifier != null && remote ? new ImageReference.ExistingImage(identifier)
                            : new ImageReference.UploadedImage(Objects.requireNonNull(imageMetadata.getSourceUri().toString()));
                    viewerFragment.getViewModelState().updateFormValue(viewerFragment.getInputId(), new SearchFilterValue.Media(reference), preview);
                }
                return UnitValue.INSTANCE;
            }
            case 0: 
        }
        Creation creation = (Creation) object;
        creation.getClass();
        String url = creation.getUrl();
        // A null or blank URL skips the update, so only creations with a usable URL are referenced
        // as existing images.
        if (url != null && !url.isBlank()) {
            viewerFragment.getViewModelState().updateFormValue(viewerFragment.getInputId(), new SearchFilterValue.Media(new ImageReference.ExistingImage(url)), creation.getPreview());
        }
        return UnitValue.INSTANCE;
    }
}
