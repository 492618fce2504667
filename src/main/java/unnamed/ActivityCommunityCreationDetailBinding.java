package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of res/layout/activity_community_creation_detail.xml (the community creation
 * pager). The activity looks its views up itself and builds this from them; the root doubles as
 * the snackbar container (coordinatorLayout) and recreateBtn is read as navigateBtn.
 */
public final class ActivityCommunityCreationDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CircularProgressIndicator loadingView;
    @NonNull
    public final MaterialButton navigateBtn;
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityCommunityCreationDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator loadingView, @NonNull MaterialButton navigateBtn,
            @NonNull ConstraintLayout coordinatorLayout, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.navigateBtn = navigateBtn;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
