/*
 * Listens for selections on an AdapterView and re-shows the owner's drop-down list selection
 * highlight when a real item is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ListPopup owner;

    public SpinnerItemSelectedListener(ListPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // -1 is not a valid position, so such events change nothing.
        if (position != -1) {
            DropDownList popup = this.owner.dropDownList;

            // The owner may have no list yet.
            if (popup != null) {
                popup.setListSelectionHidden(false);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
