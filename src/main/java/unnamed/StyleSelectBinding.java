package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.daltarel.freepik.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout/fragment_category_topics_tabs.xml (a category's topic tabs): the topic
 * pager, its loading skeleton and the tabs.
 */
public final class StyleSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 pagerView;

    @NonNull
    public final ShimmerLayoutBinding shimmerContainer;

    @NonNull
    public final TabLayout tabView;

    public StyleSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pagerView,
            @NonNull ShimmerLayoutBinding shimmerContainer, @NonNull TabLayout tabView) {
        this.rootView = rootView;
        this.pagerView = pagerView;
        this.shimmerContainer = shimmerContainer;
        this.tabView = tabView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StyleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category_topics_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StyleSelectBinding bind(@NonNull View rootView) {
        int id = R.id.categoriesVp;
        ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
        if (pagerView != null) {
            id = R.id.shimmerLayoutContainer;
            View shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView != null && ViewBindings.<TextView>findChildViewById(shimmerView, R.id.sectionTitleTv) != null) {
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                id = R.id.topicsTl;
                TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
                if (tabView != null) {
                    return new StyleSelectBinding((ConstraintLayout) rootView, pagerView,
                            new ShimmerLayoutBinding(shimmerLayout, shimmerLayout), tabView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
