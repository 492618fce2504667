/*
 * A linear layout manager that overrides H0. It builds a PositionSmoothScroller from the
 * RecyclerView's context, stores the requested position in the scroller's field a, and hands the
 * scroller to I0.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager that smooth-scrolls to a position with its own scroller.
 */

public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void H0(RecyclerView recyclerView, int position) {
        // A fresh scroller is created on every call.
        PositionSmoothScroller linearSmoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.a = position;
        I0(linearSmoothScroller);
    }

}
