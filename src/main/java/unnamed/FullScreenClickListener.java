/*
 * Click handler for the full-screen image screen whose type byte picks the action. Type 0 finishes
 * the activity through its shared-element exit transition, and any other type sends a
 * ToggleCompare event to the activity's view model.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageViewModel;

public final class FullScreenClickListener implements View.OnClickListener {
    public final byte type;
    public final FullScreenImageActivity activity;

    public FullScreenClickListener(FullScreenImageActivity fullScreenImageActivity, byte type) {
        this.type = type;
        this.activity = fullScreenImageActivity;
    }

    @Override
    public final void onClick(View view) {
        FullScreenImageActivity fullScreenImageActivity = this.activity;
        // Any type other than 0 takes the default branch, so only 0 closes the screen.
        switch (this.type) {
            case 0:
                int initialState = FullScreenImageActivity.INITIAL_STATE;
                fullScreenImageActivity.supportFinishAfterTransition();
                break;
            default:
                int initialStateValue = FullScreenImageActivity.INITIAL_STATE;
                ((FullScreenImageViewModel) fullScreenImageActivity.viewModel.getValue()).onEvent(FullScreenImageViewModel.UiEvent.ToggleCompare.INSTANCE);
                break;
        }
    }
}
