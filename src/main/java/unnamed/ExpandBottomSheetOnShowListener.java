/*
 * When a dialog is shown, casts it to a Material BottomSheetDialog, finds its sheet view by the
 * design_bottom_sheet id and adjusts that view's bottom sheet behavior.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.daltarel.freepik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandBottomSheetOnShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        View sheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Nothing happens if the sheet view is absent; a dialog of another type fails on the cast.
        if (sheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.D(sheet);
            behavior.V = false;
            behavior.K = true;
            behavior.P(3);
        }
    }
}
