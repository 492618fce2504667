/*
 * Holds the CoordinatorLayout passed in as its root view and exposes it through the ViewBinding2
 * type.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutHolder2 implements ViewBinding2 {
    public final CoordinatorLayout rootView;

    public CoordinatorLayoutHolder2(CoordinatorLayout layout) {
        this.rootView = layout;
    }
}
