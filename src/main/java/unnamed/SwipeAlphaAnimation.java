/*
 * Sets an alpha value on the layout's z member each frame, moving linearly from fromAlpha to
 * toAlpha as the animation progresses.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {

    public final SwipeRefreshLayout layout;
    public final int fromAlpha;
    public final short toAlpha;

    public SwipeAlphaAnimation(SwipeRefreshLayout layout, int fromAlpha, int toAlpha) {
        this.layout = layout;
        this.fromAlpha = fromAlpha;
        this.toAlpha = (short) toAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // The result is truncated by the int cast: fromAlpha 0, toAlpha 255 and interpolatedTime
        // 0.5 give 127.5, which sets 127.
        layout.z.setAlpha((int) (fromAlpha + (toAlpha - fromAlpha) * interpolatedTime));
    }
}
