/*
 * Fills in accessibility node info for a view hosted inside a Compose layout. It sets the parent
 * to an ancestor's virtual id under rootView, then copies any traversal-before or traversal-after
 * target recorded for this node. A real Android view is preferred as the target over a virtual id
 * when one is found.
 */
package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView

class ComposeAccessibilityDelegate(
    val view: AndroidComposeView,
    val node: LayoutNode,
    val rootView: AndroidComposeView,
) : i3() {
    override fun d(
        hostView: View,
        info: q3,
    ) {
        val accessibilityNodeInfo = info.a
        a_4.onInitializeAccessibilityNodeInfo(hostView, accessibilityNodeInfo)
        val composeView = view
        val accessibilityDelegate = composeView.w
        if (accessibilityDelegate.v()) {
            accessibilityNodeInfo.isVisibleToUser = false
        }

        // Starts at node.R() and keeps calling R() until the result is null or its F.c(8) is true.
        // That node's b becomes the candidate parent id.
        var virtualNode: LayoutNode? = node.R()
        while (virtualNode != null && !virtualNode.F.c(8)) {
            virtualNode = virtualNode.R()
        }
        var virtualViewId = virtualNode?.b
        if (virtualViewId == null || virtualViewId == composeView.semanticsOwner.a().f) {
            virtualViewId = -1 // -1 makes rootView itself the parent.
        }
        info.b_4 = virtualViewId
        accessibilityNodeInfo.setParent(rootView, virtualViewId)

        val layoutNodeId = node.b
        // B and C map a layout node id to a target id and return -1 when nothing is recorded.
        // Either branch, both or neither may run.
        val traversalBefore = accessibilityDelegate.B.d(layoutNodeId)
        if (traversalBefore != -1) {
            // A non-null kma.b result uses the View overload. Null falls back to the id as a
            // virtual child of rootView.
            val viewBefore = kma.b(composeView.androidViewsHandler, traversalBefore)
            if (viewBefore != null) {
                accessibilityNodeInfo.setTraversalBefore(viewBefore)
            } else {
                accessibilityNodeInfo.setTraversalBefore(rootView, traversalBefore)
            }
            composeView.G(layoutNodeId, accessibilityNodeInfo, accessibilityDelegate.D)
        }

        val traversalAfter = accessibilityDelegate.C.d(layoutNodeId)
        if (traversalAfter != -1) {
            val viewAfter = kma.b(composeView.androidViewsHandler, traversalAfter)
            if (viewAfter != null) {
                accessibilityNodeInfo.setTraversalAfter(viewAfter)
            } else {
                accessibilityNodeInfo.setTraversalAfter(rootView, traversalAfter)
            }
            composeView.G(layoutNodeId, accessibilityNodeInfo, accessibilityDelegate.E)
        }
    }
}
