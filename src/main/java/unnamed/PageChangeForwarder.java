/*
 * Forwards ViewPager2 scroll-state changes and page selections to a controller, calling
 * notifyPageChanged with false for both.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeForwarder extends ViewPager2.e {
    public final PagerFragmentAdapter.Controller listener;

    public PageChangeForwarder(PagerFragmentAdapter.Controller controller) {
        this.listener = controller;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.e
    public final void onPageScrollStateChanged(int state) {
        // The new state is ignored, so the controller learns only that something changed.
        listener.notifyPageChanged(false);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.e
    public final void onPageSelected(int position) {
        listener.notifyPageChanged(false);
    }
}
