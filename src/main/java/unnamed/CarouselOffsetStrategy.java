/*
 * Supplies horizontal geometry for a carousel layout manager. It builds left and right bounds,
 * trims a child's mask rectangle where the child crosses those bounds, and places or shifts child
 * views along the x axis. Paddings and sizes come from the wrapped manager, which every method
 * reads and none changes.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetStrategy extends CarouselAxisHelper {
   public final CarouselLayoutManager layoutManager;

   public CarouselOffsetStrategy(CarouselLayoutManager manager) {
      super(0);
      this.layoutManager = manager;
   }

   /**
    * When the child straddles the left bound, the overlap is added to both left edges. For
    * example, rect.left -10, bounds.left 0 and rect.right 50 move mask.left right by 10 and
    * rect.left to 0. A straddled right bound is trimmed the same way, and neither right edge may
    * fall below its left edge.
    */
   @Override
   public final void adjustRects(RectF mask, RectF rect, RectF bounds) {
      float left = rect.left;
      float edge = bounds.left;
      float boundsRight;
      if (left < edge && rect.right > edge) {
         edge -= left;
         left = mask.left;
         mask.left = left + edge;
         rect.left += edge;
      }

      edge = rect.right;
      boundsRight = bounds.right;
      if (edge > boundsRight) {
         left = rect.left;
         if (left < boundsRight) {
            float overflow = edge - boundsRight;
            edge = Math.max(mask.right - overflow, mask.left);
            mask.right = edge;
            rect.right = Math.max(rect.right - overflow, rect.left);
         }
      }

   }

   /**
    * The bounds span the full height and are inset by margin on both the left and the right.
    */
   @Override
   public final RectF createBounds(float height, float width, float inset, float margin) {
      return new RectF(margin, 0.0F, width - margin, height);
   }

   /**
    * A child wholly left of the bounds has mask.right pulled to one below its floored value, with
    * mask.left kept no greater. A child wholly right of them has mask.left pushed one past its
    * ceiled value, with mask.right kept no smaller.
    */
   @Override
   public final void clampToEdges(RectF mask, RectF rect, RectF bounds) {
      float edge;
      if (rect.right <= bounds.left) {
         edge = (float)Math.floor((double)mask.right);
         mask.right = edge - 1.0F;
         mask.left = Math.min(mask.left, mask.right);
      }

      if (rect.left >= bounds.right) {
         edge = (float)Math.ceil((double)mask.left);
         mask.left = edge + 1.0F;
         mask.right = Math.max(mask.left, mask.right);
      }

   }

   @Override
   public final int getPaddingStart() {
      return this.layoutManager.L();
   }

   /**
    * Returns the manager's n field only when Z0() reports true, otherwise zero.
    */
   @Override
   public final int getEndPadding() {
      int padding;
      if (this.layoutManager.Z0()) {
         padding = this.layoutManager.n;
      } else {
         padding = 0;
      }

      return padding;
   }

   /**
    * The top comes from L(). The bottom adds D(child) and the child's top and bottom margins to
    * that top.
    */
   @Override
   public final void layoutChild(View child, int head, int tail) {
      int top = this.layoutManager.L();
      androidx.recyclerview.widget.RecyclerView.LayoutParams params = (androidx.recyclerview.widget.RecyclerView.LayoutParams)child.getLayoutParams();
      androidx.recyclerview.widget.RecyclerView.LayoutManager.T(child, head, top, tail, androidx.recyclerview.widget.RecyclerView.LayoutManager.D(child) + (top + params.topMargin + params.bottomMargin));
   }

   @Override
   public final int getAvailableWidth() {
      RecyclerView.LayoutManager manager = this.layoutManager;
      return manager.o_2 - manager.I();
   }

   @Override
   public final int getChildSize() {
      return this.layoutManager.n;
   }

   /**
    * Shifts the view by the difference, truncated to an int. With rect.left 20, offset 5 and
    * target 40, the view moves right by 15.
    */
   @Override
   public final void offsetChild(View child, Rect rect, float offset, float target) {
      child.offsetLeftAndRight((int)(target - (offset + (float)rect.left)));
   }
}
