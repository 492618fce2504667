/*
 * Lets the wrapped delegate fill in a view's accessibility node, then marks that node as not
 * focusable.
 */
package unnamed;

import android.view.View;

public final class FocusSuppressingDelegate extends AccessibilityDelegateCompat {
    @Override // unnamed.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        nodeInfo.setFocusable(false);
    }
}
