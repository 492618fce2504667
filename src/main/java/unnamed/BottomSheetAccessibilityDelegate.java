/*
 * Exposes the bottom sheet dialog to accessibility services. The dialog's k flag is read on each
 * call: while it is true, the node is dismissable, gets the dismiss action, and a dismiss request
 * cancels the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetAccessibilityDelegate extends AccessibilityDelegateAdapter {
    public final BottomSheetDialog bottomSheetDialog;

    public BottomSheetAccessibilityDelegate(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        // The wrapped default delegate fills in the node first, so the setDismissable calls below
        // have the final say over its value.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        BottomSheetDialog dialog = this.bottomSheetDialog;
        if (dialog.k) {
            // 1048576 is the dismiss action
            nodeInfo.addAction(1048576);
            accessibilityNodeInfo.setDismissable(true);
        } else {
            accessibilityNodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        // A dismiss request while k is false, and any other action id, goes to the superclass
        // handler and returns its result; only a cancelled dialog returns true here.
        if (i == 1048576) {
            BottomSheetDialog dialog = this.bottomSheetDialog;
            if (dialog.k) {
                dialog.cancel();
                return true;
            }
        }
        return super.performAccessibilityAction(view, i, bundle);
    }
}
