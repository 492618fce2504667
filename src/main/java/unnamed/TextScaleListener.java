/*
 * Animator update callback that copies each animated float to a text view's horizontal and
 * vertical scale, keeping the scaling uniform.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;

    public TextScaleListener(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float, as ofFloat animators produce.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.setScaleX(floatValue);
        this.view.setScaleY(floatValue);
    }
}
