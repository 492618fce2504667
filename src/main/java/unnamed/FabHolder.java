/*
 * Immutable binding grouping a coordinator layout, its extended floating action button and a
 * TagToken, all fixed at construction.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Holder of the references to the relevant views. */
public final class FabHolder implements ViewBinding2 {
  public final CoordinatorLayout coordinatorLayout;
  public final ExtendedFloatingActionButton fab;
  public final TagToken animator;

  public FabHolder(
      CoordinatorLayout coordinatorLayout,
      ExtendedFloatingActionButton fab,
      TagToken animator) {
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.animator = animator;
  }
}
