/*
 * Forwards every scroll change reported by the view tree observer to
 * VideoTrimFragment.updateScrollPosition.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final VideoTrimFragment fragment;
    
    public ScrollChangeListener(final VideoTrimFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onScrollChanged() {
        this.fragment.updateScrollPosition();
    }
}
