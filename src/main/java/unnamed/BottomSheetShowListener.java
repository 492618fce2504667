/*
 * When a bottom-sheet dialog is shown, finds its design_bottom_sheet view and, if it exists, sets
 * V to false and K to true on that view's BottomSheetBehavior and then calls P with 3.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.daltarel.freepik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast only works when this listener is attached to a BottomSheetDialog; any other
        // dialog throws ClassCastException here.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        View bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // A layout without a view of that id leaves the dialog unchanged.
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.V = false;
            bottomSheetBehavior.K = true;
            bottomSheetBehavior.P(3);
        }
    }
}
