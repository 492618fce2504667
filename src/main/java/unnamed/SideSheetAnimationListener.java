/*
 * Animates a side sheet's margin on each animator frame. The margin is interpolated between
 * endValue and 0 by the animated fraction, written through the behavior's edge delegate, and
 * followed by a layout request.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final SideSheetBehavior behavior;
   public final ViewGroup.MarginLayoutParams params;
   public final int endValue;
   public final View view;

   public SideSheetAnimationListener(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int endValue, View view) {
      this.behavior = behavior;
      this.params = params;
      this.endValue = endValue;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator it) {
      SideSheetEdgeDelegate delegate = this.behavior.a_4;
      int margin = Interpolation.lerp(it.getAnimatedFraction(), endValue, 0);
      delegate.setMargin(this.params, margin);
      // Changing margin params alone does not run a layout pass; requestLayout makes the new
      // margin take effect.
      this.view.requestLayout();
   }
}
