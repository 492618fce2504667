/*
 * Moves a tab indicator between two tabs as the tab layout reports scroll offset, in one of two
 * styles chosen by the mode byte. Mode 0 stretches the indicator by moving its left and right
 * edges at different rates. Any other mode keeps each tab's own width, fading the indicator out
 * over the old tab and back in over the new one. Both styles keep the drawable's current top and
 * bottom.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorTransformer extends TabIndicatorInterpolator {
   public final byte mode;

   public TabIndicatorTransformer(byte mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final void updateIndicatorForOffset(TabLayout layout, View startView, View endView, float offset, Drawable indicator) {
      switch (this.mode) {
         case 0: {
            // stretch the indicator: one edge accelerates, the other decelerates
            RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, startView);
            RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, endView);
            float leftFraction;
            float rightFraction;
            // When the end tab lies to the right, the right edge leads using sin and the left lags
            // using 1 - cos; at offset 0.5 these are about 0.71 and 0.29, and the roles swap when
            // moving left.
            if (startBounds.left < endBounds.left) {
               double angle = offset * 3.141592653589793 / 2.0;
               leftFraction = (float) (1.0 - Math.cos(angle));
               rightFraction = (float) Math.sin(angle);
            } else {
               double angle = offset * 3.141592653589793 / 2.0;
               leftFraction = (float) Math.sin(angle);
               rightFraction = (float) (1.0 - Math.cos(angle));
            }
            indicator.setBounds(AnimationMath.lerp(leftFraction, (int) startBounds.left, (int) endBounds.left), indicator.getBounds().top,
                  AnimationMath.lerp(rightFraction, (int) startBounds.right, (int) endBounds.right), indicator.getBounds().bottom);
            return;
         }
         default: {
            // fade out on the first half, fade in over the next tab on the second half
            RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(layout, !(offset < 0.5F) ? endView : startView);
            float alpha = offset < 0.5F
                  ? AnimationMath.lerpInRange(1.0F, 0.0F, 0.0F, 0.5F, offset)
                  : AnimationMath.lerpInRange(0.0F, 1.0F, 0.5F, 1.0F, offset);
            indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right,
                  indicator.getBounds().bottom);
            indicator.setAlpha((int) (alpha * 255.0F));
            return;
         }
      }
   }
}
