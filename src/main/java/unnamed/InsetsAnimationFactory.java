/*
 * Creates a platform WindowInsetsAnimation, passing the mask, interpolator and duration in
 * milliseconds straight to its constructor.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationFactory {
    public static WindowInsetsAnimation create(int translateYMask, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(
                translateYMask,
                interpolator,
                duration
        );
    }
}
