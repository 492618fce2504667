package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of res/layout/activity_my_creation_detail.xml (the creation detail pager). The root
 * doubles as rootLayout, which also holds the snackbars.
 */
public final class ActivityMyCreationDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CreationsThumbnailIndicatorView pageIndicator;
    @NonNull
    public final View pageIndicatorDivider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMyCreationDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CreationsThumbnailIndicatorView pageIndicator, @NonNull View pageIndicatorDivider,
            @NonNull ConstraintLayout rootLayout, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.pageIndicatorDivider = pageIndicatorDivider;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCreationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCreationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_creation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCreationDetailBinding bind(@NonNull View rootView) {
        int id = R.id.pageIndicator;
        CreationsThumbnailIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator != null) {
            id = R.id.pageIndicatorDivider;
            View pageIndicatorDivider = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicatorDivider != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        return new ActivityMyCreationDetailBinding(root, pageIndicator, pageIndicatorDivider,
                                root, toolbar, viewPager);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
