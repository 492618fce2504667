/*
 * Abstract strategy for a view swiped to dismiss inside a CoordinatorLayout: subclasses supply the
 * positions, widths, offsets, drag fraction and dismiss decision. The defaults here read and write
 * the left margin and the layout's left edge.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SwipeDismissController
{
    public abstract float getDragFraction(final int offset);
    
    public abstract int getEndPosition();
    
    public abstract int getSettleDuration();
    
    public abstract int getStartPosition();
    
    public abstract int getSwipeWidth();
    
    public abstract boolean canSwipeDismissView(final View view);
    
    public int getLayoutLeft(final CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }
    
    public int getLeftMargin(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }
    
    /**
     * By default this returns the same value as getLeftMargin.
     */
    public int getOffsetLeftMargin(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }
    
    public int getSwipeDirection() {
        return 1;
    }
    
    public abstract <V extends View> int getViewOffset(final V view);
    
    /**
     * The first velocity must exceed the second in magnitude and be above 500: (-600, 100) counts
     * as a fling, while (400, 50) and (600, 700) do not.
     */
    public boolean isFlingVelocity(final float n, final float n2) {
        return Math.abs(n) > Math.abs(n2) && Math.abs(n) > 500.0f;
    }
    
    /**
     * Only positive values count as toward the end; zero does not.
     */
    public boolean isSwipeToEnd(final float n) {
        return n > 0.0f;
    }
    
    public abstract boolean shouldDismiss(final View view, final float velocity);
    
    public abstract void setMargins(final ViewGroup.MarginLayoutParams marginLayoutParams, final int left, final int right);
    
    public void setLeftMargin(final ViewGroup.MarginLayoutParams marginLayoutParams, final int leftMargin) {
        marginLayoutParams.leftMargin = leftMargin;
    }
}
