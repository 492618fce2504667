/*
 * Gives OrientationHelperBase the parent edges and child placement it asks for, reading them from
 * a CarouselLayoutManager, and passes 1 to the base constructor. The left edge comes from J(), the
 * right edge is n minus K(), and the bottom is the manager's o_2 field. Children are laid out from
 * the left edge across their width plus horizontal margins, between the top and bottom the caller
 * supplies.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends OrientationHelperBase {
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getParentBottom() {
        return this.layoutManager.o_2;
    }

    @Override
    public final int getParentLeft() {
        return this.layoutManager.J();
    }

    @Override
    public final int getParentRight() {
        RecyclerView.LayoutManager manager = this.layoutManager;
        // Right edge is n − K(): with n 1080 and K() 32 it is 1048.
        return manager.n - manager.K();
    }

    @Override
    public final void layoutChild(View view, int top, int bottom) {
        int left = this.layoutManager.J();
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Right = left + E(view) + left margin + right margin; with left 16, E 200 and margins 8
        // and 8, the child spans 16 to 232.
        RecyclerView.LayoutManager.T(view, left, top, RecyclerView.LayoutManager.E(view) + layoutParams.leftMargin + layoutParams.rightMargin + left, bottom);
    }
}
