/*
 * Forwards touches that land outside a dialog's content to the dialog as outside events. The
 * content bounds are the stored rect offset plus the content view's own position and size. Touches
 * inside those bounds return false and are left unconsumed.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    /**
     * Read once at construction from the dialog's context.
     */
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        // For example, rect.left 20 and a content left of 10 give left 30; with a width of 300, x
        // from 30 to 330 counts as inside.
        int left = this.left + content.getLeft();
        int top = this.top + content.getTop();
        if (new RectF(left, top, content.getWidth() + left, content.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // A copy is changed and sent, so the original event is left untouched.
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        // Only ACTION_UP becomes ACTION_OUTSIDE; other actions keep their own type on newer
        // platforms.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Older platforms: report the event as a down just beyond the touch slop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16, the copy is placed at (-17, -17).
            outsideEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
