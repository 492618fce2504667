/*
 * Handles four camera screen callbacks in one function object, choosing the behaviour by the mode
 * byte fixed at construction. Mode 0 forwards a capture result to the activity and writes a copied
 * UI state back through the view model; mode 1 shows or hides the focus indicator with an
 * animation; mode 2 sets the shutter look for a capture mode; any other mode shows or hides the
 * flash controls. Modes 1 and up read the activity's binding and stop with an error through
 * LateinitChecks if it is still null, so they must run only after the binding is assigned.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraUiModels;
import kotlin.Unit;

public final class CameraActionHandler implements OneArgFunction {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases and every other value falls to
     * the flash-control case.
     */
    public final byte mode;
    public final CameraActivity activity;

    public CameraActionHandler(CameraActivity cameraActivity, byte mode) {
        this.mode = mode;
        this.activity = cameraActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                CameraUiModels.CaptureResult it = (CameraUiModels.CaptureResult) obj;
                String[] strArr = CameraActivity.REQUIRED_PERMISSIONS;
                // A null capture result skips both the hand-off and the state update but still
                // returns Unit.
                if (it != null) {
                this.activity.handleCaptureResult(it.data);
                StateHolder uiState = this.activity.getViewModel().uiState;
                // copy with defaults, resetting the fifth field to null
                uiState.updateState(null,
                        CameraUiModels.UiState.copy((CameraUiModels.UiState) uiState.getValue(),
                        false, false, null, false, null, null, false, 0.0f, null, false, 0.0f, 0.0f, 8175));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean showFocus = ((Boolean) obj).booleanValue();
                CameraBinding cameraBinding = this.activity.binding;
                if (cameraBinding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                View cameraFocusIndicator = cameraBinding.focusIndicator;
                if (showFocus) {
                    cameraFocusIndicator.setVisibility(View.VISIBLE);
                    cameraFocusIndicator.setAlpha(1.0f);
                    // Starting at 1.8x and animating to 1.0x with an overshoot makes the indicator
                    // shrink in, briefly pass below full size, then settle.
                    cameraFocusIndicator.setScaleX(1.8f);
                    cameraFocusIndicator.setScaleY(1.8f);

                    cameraFocusIndicator.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(300)
                            .setInterpolator(new OvershootInterpolator(1.2f))
                            .withStartAction(new AnimationAction((byte) 1))
                            .withEndAction(new AnimationAction((byte) 1))
                            .start();
                } else {
                    // Hiding fades alpha to 0 over 300 ms and runs the end task on the same view
                    // once the fade finishes.
                    cameraFocusIndicator.animate()
                            .alpha(0f)
                            .setDuration(300)
                            .setInterpolator(new AccelerateInterpolator())
                            .withEndAction(new ViewAnimationTask(cameraFocusIndicator, (byte) 0))
                            .start();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CameraUiModels.CaptureMode mode = (CameraUiModels.CaptureMode) obj;
                String[] strArr = CameraActivity.REQUIRED_PERMISSIONS;
                // getClass() on a null mode throws NullPointerException before any view is
                // touched.
                mode.getClass();

                CameraActivity cameraActivity4 = this.activity;
                cameraActivity4.getViewModel();
                CameraBinding cameraBinding = cameraActivity4.binding;
                if (cameraBinding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                View shutterInner = cameraBinding.shutterInner;
                // Ordinals 0 and 1 swap the inner drawable, ordinal 2 animates the shutter from 50
                // to 32 over 300 ms with a follow-up action, and any further ordinal reaches
                // throwNoWhenBranch.
                switch (mode.ordinal()) {
                    case 0:
                        shutterInner.setBackgroundResource(R.drawable.bg_photo_inner_circle);
                        break;
                    case 1:
                        shutterInner.setBackgroundResource(R.drawable.bg_video_inner_circle_large);
                        break;
                    case 2:
                        cameraActivity4.animateShutterSize(50f, 32f, 300L, new ActionInvoker(cameraActivity4, (byte) 26));
                        break;
                    default: MultiHelper.throwNoWhenBranch();
                        return null;
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean hasFlash = ((Boolean) obj).booleanValue();
                CameraBinding cameraBinding = this.activity.binding;
                if (cameraBinding == null) {
                    LateinitChecks.throwUninitialized("binding");
                    throw null;
                }
                View flashToggle = cameraBinding.flashToggle;
                View flipToggle = cameraBinding.flipToggle;
                View flashButton = cameraBinding.flashButton;
                // Without flash, the flash button and toggle are GONE, so they take no layout
                // space, while the flip toggle stays visible either way.
                if (hasFlash) {
                    flashButton.setVisibility(View.VISIBLE);
                    flipToggle.setVisibility(View.VISIBLE);
                    flashToggle.setVisibility(View.VISIBLE);
                } else {
                    flashButton.setVisibility(View.GONE);
                    flipToggle.setVisibility(View.VISIBLE);
                    flashToggle.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
