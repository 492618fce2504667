/*
 * Dialog button listener that dismisses the dialog whose button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DismissDialogClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each kind, whether 0, 1 or any other value, runs the same dismiss, and the clicked
        // button index is not read.
        switch (this.kind) {
            case 0: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
