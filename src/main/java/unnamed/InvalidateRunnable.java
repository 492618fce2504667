/*
 * A Runnable that asks every view registered with a ViewInvalidator to redraw. Kind 0 acts only
 * while the host is not stopped and reports running; it first calls update and marks the host
 * active. Other kinds invalidate unconditionally. Both hold the views map's monitor while
 * iterating.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

public final class InvalidateRunnable implements Runnable {
    public final byte kind;
    public final ViewInvalidator host;

    public InvalidateRunnable(ViewInvalidator owner, byte kind) {
        this.kind = kind;
        this.host = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case (byte) 0:
                if (!this.host.stopped && this.host.isRunning()) {
                    this.host.update();
                    this.host.setActive(true);
                    synchronized (this.host.views) {
                        Iterator iterator = this.host.views.keySet().iterator();
                        while (iterator.hasNext()) {
                            View it = (View) iterator.next();
                            // postInvalidate may be called from any thread; it queues the redraw
                            // on the view's UI thread.
                            it.postInvalidate();
                        }
                    }
                }
                return;
            default:
                synchronized (this.host.views) {
                    Iterator iterator = this.host.views.keySet().iterator();
                    while (iterator.hasNext()) {
                        View view = (View) iterator.next();
                        view.postInvalidate();
                    }
                    return;
                }
        }
    }
}
