/*
 * Bundles three callbacks for a CameraFragment into one Function1, picking the branch from the
 * kind byte set at construction. Kind 0 shows a message in a snackbar and then updates the view
 * model's UiState. Kind 1 hands shared photo data to the fragment's router and then updates the
 * UiState. Any other kind sends image metadata to the view model as a MetadataChanged action. Each
 * branch does nothing unless the fragment reports itself active and the argument is non-null, and
 * every branch returns Unit.
 */
package unnamed;

import android.widget.LinearLayout;

import com.daltarel.freepik.features.camera.presentation.ui.CameraFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CameraUiCallbacks implements Function1 {
    /**
     * Picks the branch in invoke: 0, 1, or any other value for the metadata path.
     */
    public final byte kind;
    public final CameraFragment fragment;

    public CameraUiCallbacks(CameraFragment cameraFragment, byte kind) {
        this.kind = kind;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        CameraFragment cameraFragment = this.fragment;
        switch (kind) {
            case 0:
                String message = (String) obj;
                // An inactive fragment or a null message skips both the snackbar and the state
                // write, so the UiState stays unchanged.
                if (cameraFragment.isActive() && message != null) {
                    SessionBinding sessionBinding = cameraFragment.binding;
                    // getClass() here works only as a null check: an unset binding throws
                    // NullPointerException before the snackbar is shown.
                    sessionBinding.getClass();
                    LinearLayout linearLayout = (LinearLayout) sessionBinding.container;
                    linearLayout.getClass();
                    ViewExtensionsKt.showSnackbar(linearLayout, message, null, null, null, 30);
                    // The read-copy-compareAndSet loop retries until the state it read is still
                    // the current one, so a write by another thread between the read and the swap
                    // is not overwritten.
                    MutableStateFlow stateFlow = cameraFragment.getViewModel().stateFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, CameraViewModel.UiState.copy$default((CameraViewModel.UiState) value, null, false, null, null, 59)));
                }
                return Unit.INSTANCE;
            case 1:
                SharedPhotoViewData sharedPhotoViewData = (SharedPhotoViewData) obj;
                if (cameraFragment.isActive() && sharedPhotoViewData != null) {
                    // photoState must be assigned before this callback fires; reading it while
                    // unset throws instead of routing.
                    ToolRouter photoState = cameraFragment.photoState;
                    if (photoState == null) {
                        Intrinsics.throwUninitialized("photoState");
                        throw null;
                    }
                    photoState.route(sharedPhotoViewData);
                    // Same retry loop as in kind 0, but copy$default gets a different mask, so a
                    // different UiState field is written.
                    MutableStateFlow stateFlow = cameraFragment.getViewModel().stateFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, CameraViewModel.UiState.copy$default((CameraViewModel.UiState) value, null, false, null, null, 47)));
                }
                return Unit.INSTANCE;
            default:
                // The fallback for every kind other than 0 and 1; it only forwards the metadata
                // and leaves the state writing to the view model.
                ImageMetadata imageMetadata = (ImageMetadata) obj;
                if (cameraFragment.isActive() && imageMetadata != null) {
                    cameraFragment.getViewModel().send(new CameraViewModel.CameraAction.MetadataChanged(imageMetadata));
                }
                return Unit.INSTANCE;
        }
    }
}
