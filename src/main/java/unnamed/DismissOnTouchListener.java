/*
 * On finger release, dismisses the owning fragment's expanded content when that content is visible
 * and the fragment's mode is not EXPANDED, and consumes the event only in that case.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class DismissOnTouchListener implements View.OnTouchListener {
    public final ComposeFragment owner;

    public DismissOnTouchListener(ComposeFragment composeFragment) {
        this.owner = composeFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ExpandState expandState;
        View view2;
        ExpandState.Mode mode = ExpandState.Mode.EXPANDED;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ComposeFragment composeFragment = this.owner;
            ExpandState expandState2 = composeFragment.expandState;
            // z is true only if expandState and its contentView are both non-null, the view is
            // VISIBLE, and expandMode differs from EXPANDED. A null state or content view gives
            // false, not an exception.
            boolean z = ((expandState2 == null || (view2 = expandState2.contentView) == null || view2.getVisibility() != View.VISIBLE) ? 0 : 1) != 0 && composeFragment.expandMode != mode;
            if (z && (expandState = composeFragment.expandState) != null) {
                // The dismiss call receives an ActionLambda built from the touched view, the
                // fragment and kind 28.
                expandState.dismiss(new ActionLambda(view, composeFragment, (byte) 28));
            }
            // Only an ACTION_UP that starts a dismiss returns true. Down, move and any other up
            // event return false, so the view's own handling still runs.
            if (z) {
                return true;
            }
        }
        return false;
    }
}
