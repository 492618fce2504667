/*
 * Adds the current bottom, left and right insets to a stored relative padding and applies it to
 * the view. The padding object is changed in place, so each call adds on top of what earlier calls
 * left.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingListener implements InsetsUtils.OnApplyInsetsListener {
   @Override
   public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, InsetsUtils.RelativePadding padding) {
      int bottom = padding.bottom;
      int insetBottom = insets.bottomInset();
      padding.bottom = bottom + insetBottom;
      boolean isRtl = false;
      // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
      if (view.getLayoutDirection() == 1) {
         isRtl = true;
      }

      int left = insets.leftInset();
      int right = insets.rightInset();
      // In RTL layouts the start edge is the right one.
      int start = padding.start += isRtl ? right : left;
      int end = padding.end += isRtl ? left : right;
      // For LTR, a start of 16 with a left inset of 24 becomes 40; top padding is never changed.
      view.setPaddingRelative(start, padding.top, end, padding.bottom);
      return insets;
   }
}
