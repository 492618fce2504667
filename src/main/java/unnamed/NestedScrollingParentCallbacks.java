/*
 * Declares the calls a nested-scrolling parent receives: start and accept, pre-scroll with a
 * consumed array, post-scroll with consumed and unconsumed deltas, and stop, each tagged with a
 * type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingParentCallbacks {
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(int type, View target);

    boolean onStartNestedScroll(View child, View target, int axes, int type);
}
