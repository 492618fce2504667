/*
 * Casts the value to its variant's type and applies it to a CameraFragment. Variant 0 shows a
 * message, and every other variant applies a picked UseCaseItem to the fragment's photo state.
 * Both branches act only while the fragment is attached and the value is non-null. Each branch
 * then clears one field of the camera UI state through a compare-and-set loop.
 */
package unnamed;

import android.widget.LinearLayout;

import com.daltarel.freepik.features.camera.presentation.ui.CameraFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CameraResultHandler implements OneArgFunction {
    public final byte variant;
    public final CameraFragment fragment;

    public CameraResultHandler(CameraFragment cameraFragment, byte variant) {
        this.variant = variant;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        CameraFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    String message = (String) obj;
                    // A detached fragment or a null message skips both the message and the state
                    // change.
                    if (fragment.isAttached() && message != null) {
                        ChipsBinding chipsBinding = fragment.chipsBinding;
                        LinearLayout rootView = chipsBinding.rootView;
                        ViewUtils2.showMessage(rootView, message, null, null, null, 30);
                        // Mask 14 is binary 1110, so only the first field is replaced, with null.
                        StateStore state = fragment.getViewModel().state;
                        Object value;
                        // Compare-and-set loop updating the UI state.
                        while (!state.compareAndSet(value = state.getValue(),
                                CameraViewModel.CameraUiState.copy$default((CameraViewModel.CameraUiState) value, null, false,
                                null, null, 14))) {}
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UseCaseItem item = (UseCaseItem) obj;
                    if (fragment.isAttached() && item != null) {
                        PhotoState photoState = fragment.photoState;
                        // photoState must be set before this callback fires. When it is unset,
                        // Intrinsics throws UninitializedPropertyAccessException naming it, so the
                        // throw that follows is never reached.
                        if (photoState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoState");
                            throw null;
                        }
                        photoState.update(item);
                        // The loop retries with a freshly read value until the swap succeeds. Mask
                        // 11 is binary 1011, so only the third field is replaced, with null.
                        StateStore state = fragment.getViewModel().state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                CameraViewModel.CameraUiState.copy$default((CameraViewModel.CameraUiState) value, null, false,
                                null, null, 11))) {}
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
