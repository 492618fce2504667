/*
 * Handles two camera-screen buttons with one click listener, chosen by a mode byte. Mode 0 leaves
 * the activity through its reveal exit. Any other mode toggles the torch of the activity's current
 * camera and updates the button icon to match the new state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;

public final class CameraFlashClickListener implements View.OnClickListener {
    public final byte mode;
    public final CameraActivity activity;

    public CameraFlashClickListener(CameraActivity cameraActivity, byte mode) {
        this.mode = mode;
        this.activity = cameraActivity;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        CameraActivity activity = this.activity;
        // Any mode other than 0 falls into the torch toggle, so new modes must be added as
        // explicit cases to avoid toggling the torch.
        switch (mode) {
            case 0:
                String[] permissions = CameraActivity.requiredPermissions;
                activity.exitWithReveal();
                return;
            default:
                String[] requiredPermissions = CameraActivity.requiredPermissions;
                CameraState cameraState = activity.camera;
                // With no camera bound yet, the click does nothing.
                if (cameraState != null) {
                    Integer torchState = (Integer) ((ZoomControlImpl) cameraState.getCameraInfo()).getTorchState().getValue();
                    // torch state 0 is off, so turn it on
                    boolean enable = torchState != null && torchState.intValue() == 0;
                    cameraState.cameraImpl.cameraControl.torchControl.enableTorch(enable);
                    ViewBindings3 binding = activity.binding;
                    // The torch has already been switched before this check, so a missing binding
                    // throws after the hardware state has changed and leaves the icon stale.
                    if (binding != null) {
                        ((ImageButton) binding.shareButton).setImageResource(enable ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
                        return;
                    } else {
                        ObjectUtilsKt.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
