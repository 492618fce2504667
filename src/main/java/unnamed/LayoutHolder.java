/*
 * Binding that holds a single ConstraintLayout for its layout.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutHolder implements LayoutBinding {

    public final ConstraintLayout dest1;

    public LayoutHolder(ConstraintLayout dest1) {

        this.dest1 = dest1;

    }

}
