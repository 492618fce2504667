/*
 * Expands a Material bottom sheet when its dialog is shown, picking one of three setups from the
 * kind code given at construction. The owner's type must match the kind: kinds 0 and 1 expect the
 * BottomSheetDialog itself, and any other kind expects a VideoTrimSheet whose dialog is looked up
 * at show time. Each setup finds the design_bottom_sheet view, skips the collapsed state and opens
 * the sheet fully expanded. Kind 1 also stretches the sheet to full height, and the default setup
 * additionally clears its background.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import com.daltarel.freepik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Chooses the setup in onShow: 0, 1, or any other value for the trim-sheet setup.
     */
    public final byte kind;
    /**
     * Cast in onShow according to kind, so a mismatched type throws ClassCastException when the
     * dialog shows.
     */
    public final Object owner;

    public DialogShowListener(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface di) {
        byte kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) owner;
                // The view may be absent, so the null check below leaves the dialog untouched
                // instead of failing.
                View bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // With collapsed skipped, dragging the sheet down goes from expanded straight
                    // to hidden instead of stopping at the peek height.
                    behavior.setSkipCollapsed(true);
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                    // rather than at its peek height.
                    behavior.setState(3);
                }
                return;
            }
            case 1: {
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog2 = (com.google.android.material.bottomsheet.BottomSheetDialog) owner;
                View bottomSheet2 = sheetDialog2.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet2 != null) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet2.getLayoutParams();
                    // -1 is MATCH_PARENT; the params are set again so the new height is applied on
                    // the next layout.
                    layoutParams.height = -1;
                    bottomSheet2.setLayoutParams(layoutParams);
                    BottomSheetBehavior behavior2 = BottomSheetBehavior.from(bottomSheet2);
                    behavior2.setSkipCollapsed(true);
                    behavior2.setState(3);
                }
                return;
            }
            default: {
                VideoTrimSheet trimSheet = (VideoTrimSheet) owner;
                LruCache<String, List<Bitmap>> thumbnailCache = VideoTrimSheet.thumbnailCache;
                // The instanceof test also leaves the variable null when getDialog returns null or
                // a plain Dialog, which skips the whole setup.
                Dialog dialog = trimSheet.getDialog();
                com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog3 = null;
                if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
                    sheetDialog3 = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
                }
                if (sheetDialog3 != null) {
                    View bottomSheet3 = sheetDialog3.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet3 != null) {
                        // A transparent background leaves only the content's own background
                        // visible.
                        bottomSheet3.setBackgroundResource(android.R.color.transparent);
                        ViewGroup.LayoutParams layoutParams2 = bottomSheet3.getLayoutParams();
                        layoutParams2.height = -1;
                        bottomSheet3.setLayoutParams(layoutParams2);
                        BottomSheetBehavior behavior3 = BottomSheetBehavior.from(bottomSheet3);
                        behavior3.setSkipCollapsed(true);
                        behavior3.setState(3);
                    }
                }
                return;
            }
        }
    }
}
