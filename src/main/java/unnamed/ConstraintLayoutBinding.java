/*
 * Holds a ConstraintLayout as the root view of a binding.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBinding implements ViewBinding2 {
    public final ConstraintLayout rootView;

    public ConstraintLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The first layout argument is not stored; only rootView is kept.
     */
    public ConstraintLayoutBinding(ConstraintLayout layout, ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
