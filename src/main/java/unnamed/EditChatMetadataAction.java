/*
 * Callback whose kind picks the job: kind 0 receives a Boolean loading flag and updates the
 * progress bar and confirm button, any other kind receives an ImageMetadata and dispatches it to
 * the edit-chat view model as an image reference.
 */
package unnamed;

import android.view.View;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import kotlin.Unit;

public final class EditChatMetadataAction implements OneArgFunction {

    public final AdapterDelegateHost fragment;
    public EditChatMetadataAction(AdapterDelegateHost fragment, byte kind) { super(); this.kind = kind; this.fragment = fragment; }
    public final byte kind;

    @Override
    public final Object invoke(Object p0obj) {
        byte p0 = this.kind;
        boolean enabled = true;
        AdapterDelegateHost fragment2 = this.fragment;
        switch (p0) {
            case 0:

                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean isLoading = (Boolean) p0obj;
                fragment2.isLoading = isLoading;
                ScreenBinding binding = fragment2.binding;
                // getClass() here serves only as a null check on the binding.
                binding.getClass();
                binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

                int resourceId = android.R.string.ok;
                // While loading the button text is blanked so only the progress bar shows;
                // otherwise it shows the platform OK string.
                binding.button.setText(isLoading ? "" : fragment2.getString(resourceId));

                binding = fragment2.binding;
                binding.getClass();
                // Enabled only when isReady is true and isLoading is false; for example isReady
                // true with isLoading true gives false.
                binding.button.setEnabled(!fragment2.isReady || fragment2.isLoading ? false : enabled);
                return Unit.INSTANCE;
            default:

                ImageMetadata imageReference = (ImageMetadata) p0obj;
                // The flag is set before dispatching, so the fragment already records a reference
                // while the view model handles AddReference.
                fragment2.hasImageReference = true;
                EditChatViewModel p02 = fragment2.getViewModel();
                EditChatViewModel.Action.AddReference event2 = new EditChatViewModel.Action.AddReference(ReferenceSource.IMAGE_REFERENCE, imageReference);
                p02.dispatch(event2);
                return Unit.INSTANCE;
        }
    }
}
