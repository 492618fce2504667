/*
 * Forwards each global layout pass of the view tree it is registered on to the held
 * VideoTrimFragment by calling its onLayoutReady method.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final VideoTrimFragment fragment;

    public LayoutReadyListener(final VideoTrimFragment videoTrimFragment) {
        this.fragment = videoTrimFragment;
    }

    @Override
    public final void onGlobalLayout() {
        final int staticValue = VideoTrimFragment.staticValue;
        this.fragment.onLayoutReady();
    }
}
