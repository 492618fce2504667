/*
 * Animates the alpha of a swipe-refresh layout's progress drawable linearly from a start value to
 * an end value.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAlphaAnimation extends Animation {
    public final int startAlpha;

    public final short endAlpha;

    public final SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: start 76 and end 255 at interpolated time 0.5 give 165.5, which is truncated to
        // 165.
        this.swipeRefreshLayout.mProgress.setAlpha((int)((this.endAlpha - this.startAlpha) * interpolatedTime + this.startAlpha));
    }

    public SwipeRefreshAlphaAnimation(SwipeRefreshLayout swipeRefreshLayout, int startAlpha, int endAlpha) {
        super();
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = (short)endAlpha;
    }
}
