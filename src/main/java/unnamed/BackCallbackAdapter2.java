/*
 * Passes the platform back callback to one of two targets, chosen by kind: zero calls
 * handleBackPressed on a BackPressHandler, any other value calls onBack on a BackEventTarget.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter2 implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackCallbackAdapter2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        byte kind = this.kind;
        Object target = this.target;
        if (kind != 0) {
            ((BackEventTarget) target).onBack();
        } else {
            ((BackPressHandler) target).handleBackPressed();
        }
    }
}
