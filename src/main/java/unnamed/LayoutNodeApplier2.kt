/*
 * Declares one operation that applies work to a Compose LayoutNode using an ApplyContext.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

interface LayoutNodeApplier2 {
    fun apply(layoutNode: LayoutNode, applyContext: ApplyContext)
}
