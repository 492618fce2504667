/*
 * Resizes an activity window on each animator frame. Width and height move from their start values
 * toward one shared target size as the animated fraction goes from 0 to 1. After each resize, the
 * decor view's drawable state is refreshed.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;

import com.google.ar.core.InstallActivity;

public final class WindowResizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final int startWidth;

   public final int targetSize;

   public final int startHeight;

   public final InstallActivity activity;

   public WindowResizeAnimatorListener(InstallActivity activity, int startWidth, int targetSize, int startHeight) {
      this.startWidth = startWidth;
      this.targetSize = targetSize;
      this.startHeight = startHeight;
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float remaining = 1.0F - animator.getAnimatedFraction();
      float targetSize = this.targetSize;
      float grown = animator.getAnimatedFraction() * targetSize;
      Activity activity = this.activity;
      Window window = activity.getWindow();
      // Each side is start*(1-f) + target*f; for example, start width 400, target 800 and f 0.25
      // give 300 + 200 = 500.
      float height = this.startHeight * remaining + grown;
      window.setLayout((int) (this.startWidth * remaining + grown), (int) height);
      activity.getWindow().getDecorView().refreshDrawableState();
   }
}
