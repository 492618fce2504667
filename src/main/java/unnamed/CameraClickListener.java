/*
 * Click listener shared by two camera-screen buttons and told apart by a byte tag. One button
 * re-sends the view model's selected use case as a selection event. The other sends a close event
 * and then finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.camera.presentation.ui.CameraFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;

public final class CameraClickListener implements View.OnClickListener {
    public final byte action;
    public final CameraFragment fragment;

    public CameraClickListener(CameraFragment cameraFragment, byte b) {
        this.action = b;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        CameraFragment cameraFragment = this.fragment;
        switch (b) {
            case 0:
                UseCaseView useCaseView = cameraFragment.getViewModel().selectedUseCase;
                // When no use case is selected, the click does nothing.
                if (useCaseView != null) {
                    cameraFragment.getViewModel().onEvent(new CameraViewModel.Event.UseCaseSelected(useCaseView));
                    break;
                }
                break;
            default:
                // The close event reaches the view model before finish() is called on the
                // activity.
                cameraFragment.getViewModel().onEvent(((CameraViewModel.Event.Close) null).INSTANCE);
                cameraFragment.requireActivity().finish();
                break;
        }
    }
}
