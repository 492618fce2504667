package unnamed;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.daltarel.freepik.features.host.presentation.ui.GradientRevealOverlay;
import com.daltarel.freepik.features.projects.presentation.ui.customview.SelectedProjectChipView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of layout main_activity (the host screen builds it from the looked-up views). */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final BottomNavigationView navigationView;
    @NonNull
    public final GradientRevealOverlay revealOverlay;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final SelectedProjectChipView selectedProjectView;
    @NonNull
    public final MaterialToolbar toolbar;

    public MainActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomNavigationView navigationView,
            @NonNull GradientRevealOverlay revealOverlay, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull SelectedProjectChipView selectedProjectView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.navigationView = navigationView;
        this.revealOverlay = revealOverlay;
        this.coordinatorLayout = coordinatorLayout;
        this.selectedProjectView = selectedProjectView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
