/*
 * Holds a ConstraintLayout as the root of a view binding.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutHolder implements ViewBinding2 {
    public final ConstraintLayout handler;

    public ConstraintLayoutHolder(ConstraintLayout constraintLayout) {
        this.handler = constraintLayout;
    }

    /**
     * The first argument is ignored; only rootLayout is stored.
     */
    public ConstraintLayoutHolder(ConstraintLayout constraintLayout, ConstraintLayout rootLayout) {
        this.handler = rootLayout;
    }
}
