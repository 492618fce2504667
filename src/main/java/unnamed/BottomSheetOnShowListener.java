/*
 * Listens for a bottom sheet dialog being shown, finds its sheet container and adjusts that
 * container's BottomSheetBehavior. If the container view is not found, showing the dialog changes
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.daltarel.freepik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetOnShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Throws NullPointerException for a null dialog before the cast.
        dialogInterface.getClass();
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        View v = dialog.findViewById(R.id.design_bottom_sheet);
        if (v != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(v);
            behavior.V = false;
            behavior.K = true;
            behavior.P(3);
        }
    }
}
