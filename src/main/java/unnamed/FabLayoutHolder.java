package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabLayoutHolder implements ViewBinding {
    public final CoordinatorLayout root;
    public final ExtendedFloatingActionButton fab;
    public final UserCreditsViews content;

    public FabLayoutHolder(CoordinatorLayout root, ExtendedFloatingActionButton fab, UserCreditsViews content) {
        this.root = root;
        this.fab = fab;
        this.content = content;
    }
}
