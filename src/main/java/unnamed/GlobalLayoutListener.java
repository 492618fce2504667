/*
 * On every global layout pass, marks the shared LayoutStateTracker as laid out and resets a FALSE
 * visibility state to null, leaving TRUE and null as they are.
 */
package unnamed;

import android.view.ViewTreeObserver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutStateTracker target;

    public GlobalLayoutListener(LayoutStateTracker target) {
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutStateTracker context = this.target;

        context.laidOut = true;
        if (Intrinsics.areEqual(context.visibilityState, Boolean.FALSE)) {
            context.visibilityState = null;
        }
        // Nothing but a read of Unit.INSTANCE happens inside, so the block's only effect is
        // acquiring and releasing the tracker's lock.
        synchronized (context.lock) {
            Unit unit = Unit.INSTANCE;
        }
    }
}
