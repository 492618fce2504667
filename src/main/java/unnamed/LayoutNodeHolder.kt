package unnamed

import androidx.compose.ui.node.LayoutNode

/**
 * Gives access to a [LayoutNode].
 */
internal interface LayoutNodeHolder: LayoutNodeProvider {
    /** The layout node of this holder. */
    val layoutNode: LayoutNode
}
