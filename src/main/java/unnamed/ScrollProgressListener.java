/*
 * Extends NestedScrollingParentCallbacks with a scroll-progress callback for a view.
 */
package unnamed;

import android.view.View;

public interface ScrollProgressListener extends NestedScrollingParentCallbacks {
    void onScrollProgress(View view, int i, int i2, int i3, int i4, int i5, int[] iArr);
}
