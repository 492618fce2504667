package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

/** Finds the first child node whose kind set matches [i]; stops with null at the first node with kind bit 2. */
internal fun findChildWithKind(delegatableNode: DelegatableNode, i: Int): Modifier.Node? {
    var modifierNode = delegatableNode.node.child

    if (modifierNode != null) {
        // The aggregate set covers every node below, so a miss here means no child can match.
        if ((modifierNode.aggregateChildKindSet and i) == 0) {
            return null
        }
        while (modifierNode != null) {
            val kindSet = modifierNode.kindSet
            // A node with kind bit 2 stops the search before [i] is checked.
            if ((kindSet and 2) != 0) {
                return null
            }
            if ((kindSet and i) != 0) {
                return modifierNode
            }
            modifierNode = modifierNode.child
        }
    }
    return null
}
