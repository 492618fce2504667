/*
 * Hands key events to the wrapped dialog's dispatchToSuper and returns its boolean unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcher implements KeyEventHooks.Component {
    public final ThemedDialog dialog;

    public KeyEventDispatcher(ThemedDialog themedDialog) {
        this.dialog = themedDialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.dispatchToSuper(keyEvent);
    }
}
