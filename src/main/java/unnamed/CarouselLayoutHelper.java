/*
 * Reports a carousel layout manager's container size and horizontal bounds to the shared
 * orientation code. It places each child at the manager's left bound, using the top and bottom the
 * caller gives.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutHelper extends CarouselOrientation {
   public final CarouselLayoutManager manager;

   public CarouselLayoutHelper(CarouselLayoutManager layoutManager) {
      super(1);
      manager = layoutManager;
   }

   @Override
   public final int getContainerSize() {
      return this.manager.o_2;
   }

   @Override
   public final int getParentLeft() {
      return this.manager.J();
   }

   @Override
   public final int getParentRight() {
      RecyclerView.o layoutManager = this.manager;
      return layoutManager.n - layoutManager.K();
   }

   @Override
   public final void layoutChild(View view, int top, int bottom) {
      int left = this.manager.J();
      RecyclerView.p layoutParams = (RecyclerView.p)view.getLayoutParams();
      // The right edge is left plus E(view) plus both horizontal margins; top and bottom are
      // passed through unchanged.
      RecyclerView.o.T(view, left, top, left + RecyclerView.o.E(view) + layoutParams.leftMargin + layoutParams.rightMargin, bottom);
   }
}
