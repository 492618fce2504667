/*
 * A view binding that only holds a ConstraintLayout and returns it as its root view.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinding5 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout layout;

    public LayoutBinding5(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return layout;
    }
}
