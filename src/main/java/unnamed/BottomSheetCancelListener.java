/*
 * Click listener that cancels the given bottom sheet dialog when its k flag is set, the dialog is
 * showing and the theme's windowCloseOnTouchOutside attribute is true.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public BottomSheetCancelListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bVar = this.dialog;
        if (bVar.k && bVar.isShowing()) {
            // Read windowCloseOnTouchOutside once and cache it.
            if (!bVar.m) {
                TypedArray typedArrayObtainStyledAttributes = bVar.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                // A theme without the attribute defaults to true, so the dialog is cancelled
                // unless the theme turns this off.
                bVar.l = typedArrayObtainStyledAttributes.getBoolean(0, true);
                // The TypedArray is recycled once read; later clicks use the stored l value
                // because m now skips this block.
                typedArrayObtainStyledAttributes.recycle();
                bVar.m = true;
            }
            if (bVar.l) {
                bVar.cancel();
            }
        }
    }
}
