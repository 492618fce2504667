/*
 * With kind 0, stores the given g55 in the target's q field and returns Unit. Any other kind
 * forwards a MotionEvent to the target and returns the Boolean that the dispatch call gives back.
 */
package unnamed;

import android.view.MotionEvent;
import kotlin.Unit;

public final class TouchHandler implements g55 {
    public final byte kind;
    public final t9d target;

    public TouchHandler(t9d target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0:
                this.target.q = (g55) obj;
                obj2 = Unit.INSTANCE;
                break;
            default:
                // A value that is not a MotionEvent throws ClassCastException here.
                MotionEvent motionEvent = (MotionEvent) obj;
                // Pointer actions go through the touch path, everything else is a generic motion event.
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_UP:
                        obj2 = Boolean.valueOf(this.target.dispatchTouchEvent(motionEvent));
                        break;
                    // Actions such as ACTION_HOVER_MOVE or ACTION_SCROLL go to
                    // dispatchGenericMotionEvent.
                    default:
                        obj2 = Boolean.valueOf(this.target.dispatchGenericMotionEvent(motionEvent));
                        break;
                }
                break;
        }
        return obj2;
    }
}
