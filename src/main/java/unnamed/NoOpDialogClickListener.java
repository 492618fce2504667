/*
 * Gives a dialog button a listener that reacts to no click.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A DialogInterface.OnClickListener that does nothing.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
