/*
 * Adapts a KeyEventHost to SuperDispatcher. Each key event goes to the host's handleKeyEvent, and
 * its handled result is returned unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyDispatchDelegate implements KeyDispatch.SuperDispatcher {
    public final KeyEventHost host;

    public KeyDispatchDelegate(KeyEventHost host) {
        this.host = host;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.host.handleKeyEvent(keyEvent);
    }
}
