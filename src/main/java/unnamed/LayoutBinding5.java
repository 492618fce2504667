package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root ConstraintLayout. No child views are bound here.
 */
public final class LayoutBinding5 implements g9d {
    public final ConstraintLayout layout;

    public LayoutBinding5(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }
}
