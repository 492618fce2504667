/*
 * Passes the checked row of a single-choice alert dialog to its owner's listener as the matching
 * entry of items.
 */
package unnamed;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final com.daltarel.freepik.features.tti.presentation.ui.ChoiceDialog owner;
    public final ChoiceItem[] items;

    public ChoiceClickListener(com.daltarel.freepik.features.tti.presentation.ui.ChoiceDialog owner, ChoiceItem[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.getClass();
        // Reads the checked position from the dialog's list view.
        int checkedItemPosition = ((androidx.appcompat.app.AlertDialog) dialog).g.f.getCheckedItemPosition();
        // -1 means no row is checked, so nothing is reported; other positions index items
        // directly, so items must follow the dialog's row order.
        if(checkedItemPosition != -1) {
            owner.listener.onChoiceSelected(items[checkedItemPosition]);
        }

    }
}
