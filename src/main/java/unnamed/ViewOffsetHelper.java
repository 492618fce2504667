/*
 * Moves a view vertically so its top sits offsetTop pixels below layoutTop, and returns it
 * horizontally to layoutLeft.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    public final View view;
    public int offsetTop;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int offsetTop = this.offsetTop;
        View view = this.view;
        // Offsets relative to where the view is now: with layoutTop 100, a top of 120 and
        // offsetTop 50, the shift is 30 and the view ends at 150.
        int topAndBottomOffset = offsetTop - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = KeyEventHelper.viewMap;
        view.offsetTopAndBottom(topAndBottomOffset);
        // The horizontal offset is always reset to zero
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }

    /**
     * Returns true only when the value changed and was applied.
     */
    public final boolean setTopOffset(int i) {
        if (this.offsetTop != i) {
            this.offsetTop = i;
            applyOffsets();
            return true;
        }
        return false;
    }
}
