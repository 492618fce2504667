/*
 * Touches inside the content bounds are left to normal handling and the listener returns false.
 * Any other touch is copied, possibly rewritten and passed to Dialog.onTouchEvent, whose return
 * value becomes the listener's own.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Forwards touches outside the dialog content to the dialog. */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only the rect's left and top are kept, as the offset added to the content view's position;
     * touchSlop is read once from the dialog's context.
     */
    public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View headView = view.findViewById(android.R.id.content);
        // The bounds are the content view's frame shifted by the stored offset. With left 16, top
        // 32 and a 300 by 200 content view at 0,0, they span 16,32 to 316,232, so a touch at x 10
        // counts as outside.
        RectF dialogBounds = new RectF(
                this.left + headView.getLeft(),
                this.top + headView.getTop(),
                this.left + headView.getLeft() + headView.getWidth(),
                this.top + headView.getTop() + headView.getHeight()
        );

        if (dialogBounds.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // Only ACTION_UP becomes ACTION_OUTSIDE; on newer releases every other action keeps its
        // type.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Sends an ACTION_DOWN placed just outside the dialog instead.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // Minus slop minus one puts the point past the slop margin on both axes.
            outsideEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }

        // performClick is called for every outside touch, before the event is forwarded.
        view.performClick();

        return this.dialog.onTouchEvent(outsideEvent);
    }
}
