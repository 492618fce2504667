/*
 * Shared interpolator instances plus float and int interpolation helpers for animations.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class MotionUtils {
   public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
   public static final AccelerateInterpolator2 fastOutSlowInInterpolator = new AccelerateInterpolator2();
   public static final unnamed.PathInterpolatorCompat linearOutSlowInInterpolator = new unnamed.PathInterpolatorCompat();
   public static final unnamed.PathInterpolatorCompat fastOutLinearInInterpolator = new unnamed.PathInterpolatorCompat(PathInterpolatorCompat.FAST_OUT_LINEAR_IN_PATH);
   public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

   public static float lerp(float startValue, float endValue, float fraction) {
      return CompatCallbacks.scaleOffset(endValue, startValue, fraction, startValue);
   }

   /**
    * Maps fraction from the window [startFraction, endFraction] onto 0..1 before interpolating.
    * For example, 0..10 with window 0.2..0.6 and fraction 0.4 interpolates at 0.5. Outside the
    * window the end values are returned directly, which also avoids a division by zero when the
    * two bounds are equal.
    */
   public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
      if (fraction <= startFraction) {
         return startValue;
      } else {
         return fraction >= endFraction ? endValue : lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
      }
   }

   public static int lerpInt(float fraction, int startValue, int endValue) {
      // Rounded, not truncated: fraction 0.25 from 10 to 20 gives round(2.5) = 3, so the result is
      // 13.
      return Math.round(fraction * (float)(endValue - startValue)) + startValue;
   }
}
