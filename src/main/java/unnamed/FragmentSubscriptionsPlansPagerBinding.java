package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/fragment_subscriptions_plans_pager.xml (the paywall: video or campaign header, period tabs, plan pages, purchase button, sync overlay). */
public final class FragmentSubscriptionsPlansPagerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final VideoView backgroundVideo;

    @NonNull
    public final ImageView campaignImage;

    @NonNull
    public final View gradientOverlay;

    @NonNull
    public final TextView planTitle;

    @NonNull
    public final TextView planSubtitle;

    @NonNull
    public final TextView planDescription;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final MaterialButton purchaseButton;

    @NonNull
    public final TextView comparePlansTextView;

    @NonNull
    public final FrameLayout syncOverlay;

    @NonNull
    public final TextView syncStatusTitle;

    @NonNull
    public final TextView syncStatusDescription;

    private FragmentSubscriptionsPlansPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull VideoView backgroundVideo, @NonNull ImageView campaignImage, @NonNull View gradientOverlay, @NonNull TextView planTitle, @NonNull TextView planSubtitle, @NonNull TextView planDescription, @NonNull MaterialToolbar toolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull MaterialButton purchaseButton, @NonNull TextView comparePlansTextView, @NonNull FrameLayout syncOverlay, @NonNull TextView syncStatusTitle, @NonNull TextView syncStatusDescription) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.backgroundVideo = backgroundVideo;
        this.campaignImage = campaignImage;
        this.gradientOverlay = gradientOverlay;
        this.planTitle = planTitle;
        this.planSubtitle = planSubtitle;
        this.planDescription = planDescription;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.purchaseButton = purchaseButton;
        this.comparePlansTextView = comparePlansTextView;
        this.syncOverlay = syncOverlay;
        this.syncStatusTitle = syncStatusTitle;
        this.syncStatusDescription = syncStatusDescription;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscriptionsPlansPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscriptionsPlansPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_subscriptions_plans_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubscriptionsPlansPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.backgroundVideo;
            VideoView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
            if (backgroundVideo == null) {
                break missingId;
            }
            id = R.id.campaignImage;
            ImageView campaignImage = ViewBindings.findChildViewById(rootView, id);
            if (campaignImage == null) {
                break missingId;
            }
            id = R.id.gradientOverlay;
            View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
            if (gradientOverlay == null) {
                break missingId;
            }
            id = R.id.planTitle;
            TextView planTitle = ViewBindings.findChildViewById(rootView, id);
            if (planTitle == null) {
                break missingId;
            }
            id = R.id.planSubtitle;
            TextView planSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (planSubtitle == null) {
                break missingId;
            }
            id = R.id.planDescription;
            TextView planDescription = ViewBindings.findChildViewById(rootView, id);
            if (planDescription == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.purchaseButton;
            MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.comparePlansTextView;
            TextView comparePlansTextView = ViewBindings.findChildViewById(rootView, id);
            if (comparePlansTextView == null) {
                break missingId;
            }
            id = R.id.syncOverlay;
            FrameLayout syncOverlay = ViewBindings.findChildViewById(rootView, id);
            if (syncOverlay == null) {
                break missingId;
            }
            id = R.id.syncStatusTitle;
            TextView syncStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (syncStatusTitle == null) {
                break missingId;
            }
            id = R.id.syncStatusDescription;
            TextView syncStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (syncStatusDescription == null) {
                break missingId;
            }
            return new FragmentSubscriptionsPlansPagerBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar, backgroundVideo, campaignImage, gradientOverlay, planTitle, planSubtitle, planDescription, toolbar, tabLayout, viewPager, purchaseButton, comparePlansTextView, syncOverlay, syncStatusTitle, syncStatusDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
