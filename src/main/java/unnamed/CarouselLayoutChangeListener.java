/*
 * Watches a view laid out by a CarouselLayoutManager and, only when the view's width or height
 * changes, posts a FocusRequest of kind 15 for that manager to the view's message queue.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Sizes are compared, not positions: moving from left 0, right 100 to left 10, right 110
        // keeps width 100, so nothing is posted.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)
            return;
        view.post(new FocusRequest(this.layoutManager, (byte) 15));
    }
}
