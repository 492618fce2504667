/*
 * Closes the full-screen image activity on click and lets it finish after its shared-element
 * transition.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;

public final class FullScreenCloseListener implements View.OnClickListener {
    public final byte kind;
    public final FullScreenImageActivity activity;

    public FullScreenCloseListener(FullScreenImageActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        byte kind = this.kind;
        FullScreenImageActivity activity = this.activity;
        // Both branches do the same thing, so kind does not change the result.
        switch (kind) {
            case 0: {
                activity.supportFinishAfterTransition();
                return;
            }
            default: {
                activity.supportFinishAfterTransition();
                return;
            }
        }
    }
}
