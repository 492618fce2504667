/*
 * Dialog button listener that reads which row of the single-choice list is checked and forwards
 * the matching item to the presenter's selection listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.daltarel.freepik.features.tti.presentation.ui.CreationTtiHost;

public final class SingleChoiceClickListener implements DialogInterface.OnClickListener {

    public final CreationTtiHost presenter;

    public final DialogItem[] items;

    public SingleChoiceClickListener(CreationTtiHost presenter, DialogItem[] items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.getClass();
        int checkedItemPosition = ((androidx.appcompat.app.b) dialogInterface).g.f.getCheckedItemPosition();
        // -1 means no row is checked, so nothing is forwarded; the items array must line up with
        // the list rows, or the indexing can fail.
        if (checkedItemPosition != -1) {
            this.presenter.selectionListener.onItemSelected(this.items[checkedItemPosition]);
        }
    }
}
