package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the root coordinator layout, the content coordinator layout and the toolbar. The root and
 * content layouts may be distinct views.
 */
public final class ToolbarBinding implements g9d {

    public final CoordinatorLayout rootView;

    public final CoordinatorLayout contentLayout;

    public final MaterialToolbar toolbar;

    public ToolbarBinding(CoordinatorLayout coordinatorLayout, CoordinatorLayout coordinatorLayout2, MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.contentLayout = coordinatorLayout2;
        this.toolbar = materialToolbar;
    }

}
