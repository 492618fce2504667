package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root ConstraintLayout, the TabLayout and the ViewPager2 of a tab pager layout.
 */
public final class TabPagerBinding implements LayoutBinding {

    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Stores the three views exactly as passed, with no null checks; the fields are final, so they
     * cannot be replaced later.
     */
    public TabPagerBinding(
            ConstraintLayout rootView,
            TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
