/*
 * Holds a CoordinatorLayout as the root view of a ViewBinding2, set once in the constructor.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutHolder implements ViewBinding2 {
   public final CoordinatorLayout root;

   public CoordinatorLayoutHolder(CoordinatorLayout root) {
      this.root = root;
   }
}
