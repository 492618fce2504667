/*
 * Click listener that reports one dialog button: tag 0 reports NEUTRAL and every other tag reports
 * CUSTOM.
 */
package unnamed;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final ButtonDialog.Callback listener;
    public final ButtonDialog owner;
    public final byte tag;

    /**
     * The byte selects the reported button; the dialog and callback are kept as given.
     */
    public DialogButtonClickListener(ButtonDialog buttonDialog, ButtonDialog.Callback callback, byte b) {
        this.tag = b;
        this.owner = buttonDialog;
        this.listener = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.tag) {
            case 0:
                ButtonDialog dialog = this.owner;
                ButtonDialog.Callback callback = this.listener;
                // In both branches the dialog's own buttonHandler sees the event before the
                // caller's callback does.
                dialog.buttonHandler.invoke(DialogEvent.Button.NEUTRAL);
                callback.onButtonClicked(DialogEvent.Button.NEUTRAL);
                return;
            default:
                ButtonDialog dialog2 = this.owner;
                ButtonDialog.Callback callback2 = this.listener;
                dialog2.buttonHandler.invoke(DialogEvent.Button.CUSTOM);
                callback2.onButtonClicked(DialogEvent.Button.CUSTOM);
                return;
        }
    }
}
