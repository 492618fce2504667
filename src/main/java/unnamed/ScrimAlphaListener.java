/*
 * On each animation frame, copies the animator's current value into the collapsing toolbar's scrim
 * alpha; the value must be an Integer or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {
   public final CollapsingToolbarLayout toolbar;

   public ScrimAlphaListener(CollapsingToolbarLayout toolbar) {
      this.toolbar = toolbar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int alpha = (Integer) animator.getAnimatedValue();
      this.toolbar.setScrimAlpha(alpha);
   }
}
