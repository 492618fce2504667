/*
 * Acts as a one-argument callback whose behaviour is picked by the type byte given at
 * construction, so one class serves several observers of the camera screen. Type 0 takes a
 * captured photo, opens its preview and writes a new UI state back into the view model. Every
 * other type takes a boolean and shows or hides parts of the layout.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CameraViewObserver implements Function1 {
    public final byte type;
    public final CameraActivity activity;

    public CameraViewObserver(CameraActivity cameraActivity, byte type) {
        this.type = type;
        this.activity = cameraActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CameraActivity cameraActivity = this.activity;
        // Any type other than 0 falls to the default branch, which casts the argument to Boolean,
        // so a non-zero type paired with another value type fails with a ClassCastException.
        switch (this.type) {
            case 0:
                CameraViewModel.PhotoCaptured photoCaptured = (CameraViewModel.PhotoCaptured) obj;
                String[] permissions = CameraActivity.requiredPermissions;
                // A null event is ignored; otherwise the preview opens first, and then the current
                // state is replaced by a copy built from it.
                if (photoCaptured != null) {
                    cameraActivity.openPhotoPreview(photoCaptured.photo);
                    StateHolder mutableState = cameraActivity.getViewModel().mutableState;
                    mutableState.updateState(null, CameraViewModel.UiState.copy((CameraViewModel.UiState) mutableState.getValue(), false, false, null, false, null, null, false, 0.0f, null, false, 0.0f, 0.0f, 8175));
                }
                break;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ViewBindings3 viewBindings3 = cameraActivity.binding;
                // A binding that was never set throws an uninitialized-property error before any
                // view is touched.
                if (viewBindings3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View footerContainer = viewBindings3.footerContainer;
                View inputView = viewBindings3.inputView;
                View optionsContainer = viewBindings3.optionsContainer;
                // The input view stays visible in both branches; only the options and footer
                // containers follow the flag, with true showing them and false removing them from
                // layout.
                if (booleanValue) {
                    optionsContainer.setVisibility(View.VISIBLE);
                    inputView.setVisibility(View.VISIBLE);
                    footerContainer.setVisibility(View.VISIBLE);
                    break;
                } else {
                    optionsContainer.setVisibility(View.GONE);
                    inputView.setVisibility(View.VISIBLE);
                    footerContainer.setVisibility(View.GONE);
                    break;
                }
        }
        return unit;
    }
}
