/*
 * Adapts a plain Runnable to the platform back-gesture callback: each back dispatch runs the
 * stored action once, synchronously, on the thread that delivers it.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final Runnable action;

    public BackCallbackAdapter(Runnable action) {
        this.action = action;
    }

    public final void onBackInvoked() {
        this.action.run();
    }
}
