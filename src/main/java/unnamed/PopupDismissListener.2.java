package unnamed;

import android.widget.PopupWindow;

/**
 * Callback for popup dismissal that marks the popup as hidden and notifies the owner.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ActionHolder2 owner;

    public PopupDismissListener(ActionHolder2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        // The flag is cleared before the callback runs, so the callback already sees the popup as
        // hidden.
        owner.isShowing = false;
        owner.onDismissed.invoke();
    }
}
