/*
 * Wraps a CoordinatorLayout as a LayoutBinding so callers can read it.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHolder implements LayoutBinding {

	public final CoordinatorLayout layout;

	public CoordinatorHolder( CoordinatorLayout layout) {
		this.layout = layout;
	}

}
