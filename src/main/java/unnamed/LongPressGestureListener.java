/*
 * Forwards long presses detected by a GestureDetector to the owner's long-click listener, passing
 * along the owner's host view; flings are reported as not handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureHost owner;

    public LongPressGestureListener(GestureHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        View.OnLongClickListener listener = this.owner.longClickListener;
        // The listener may be unset, in which case the long press is ignored; the listener's
        // return value is not used.
        if (listener != null) {
            listener.onLongClick(this.owner.hostView);
        }
    }
}
