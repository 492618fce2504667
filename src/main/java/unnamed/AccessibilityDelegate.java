/*
 * Passes accessibility node setup to the wrapped delegate using the underlying node, then sets the
 * wrapper's content description to null.
 */
package unnamed;

import android.view.View;

public final class AccessibilityDelegate extends AccessibilityDelegateBase {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoWrapper nodeInfo) {
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.node);
        nodeInfo.setContentDescription(null);
    }
}
