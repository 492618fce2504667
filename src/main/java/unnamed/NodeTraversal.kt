/*
 * Walks up the Compose modifier-node tree from a node to find the nearest ChildRequestNode, then
 * passes it the node's coordinates with a wrapped callback. The walk goes through each
 * LayoutNode's modifier chain toward the head. It then moves to the parent LayoutNode and starts
 * again from that node's tail. LayoutNodes whose aggregate kind set lacks the 0x80000 bit are
 * skipped. The file-level suppression lets the code reach Compose members that are not visible
 * outside that library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

/**
 * Finds the closest ancestor [ChildRequestNode] of [delegatable] and hands it the coordinates
 * of [delegatable] together with [block].
 */
suspend fun visitAncestors(
    delegatable: DelegatableNode,
    block: () -> Any?
) {
    // An unattached node has no tree to walk, so the call does nothing.
    if (!delegatable.node.isAttached) return
    check(delegatable.node.isAttached) { "visitAncestors called on an unattached node" }
    // The search starts at the node just above this one in its own modifier chain, not at the node
    // itself.
    var nullableParent: Modifier.Node? = delegatable.node.parent
    var nullableLayoutNode: LayoutNode? = delegatable.requireLayoutNode()
    var nearestAncestor: ChildRequestNode? = null
    ancestors@ while (nullableLayoutNode != null) {
        // The head's aggregate kind set covers the whole chain, so a chain with no matching node
        // is skipped without visiting its nodes.
        if ((nullableLayoutNode.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
            while (nullableParent != null) {
                if ((nullableParent.kindSet and 0x80000) != 0) {
                    var ancestor: Modifier.Node? = nullableParent
                    var scatterSet: ListenerSet2<Modifier.Node>? = null
                    // A delegating node can hold matching nodes inside it, so each candidate is
                    // searched depth-first through its delegates. The set serves as a stack of
                    // pending nodes.
                    ancestor@ while (ancestor != null) {
                        if (ancestor is ChildRequestNode) {
                            nearestAncestor = ancestor
                            break@ancestors
                        } else if ((ancestor.kindSet and 0x80000) != 0 &&
                            ancestor is DelegatingNode
                        ) {
                            // A single matching delegate is followed directly. With two or more,
                            // all of them are pushed on the set and popped one at a time. Example:
                            // delegates A (matching), B (not) and C (matching) give count 2, so A
                            // and C are both pushed.
                            var count = 0
                            var child: Modifier.Node? = ancestor.delegate
                            while (child != null) {
                                if ((child.kindSet and 0x80000) != 0) {
                                    if (++count == 1) {
                                        ancestor = child
                                    } else {
                                        if (scatterSet == null) {
                                            scatterSet = ListenerSet2(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        if (ancestor != null) {
                                            scatterSet.add(ancestor)
                                            ancestor = null
                                        }
                                        scatterSet.add(child)
                                    }
                                }
                                child = child.child
                            }
                            if (count == 1) {
                                continue@ancestor
                            }
                        }
                        // Reached when the current node is not a ChildRequestNode and had no
                        // single delegate to follow; the next pending node is taken from the set.
                        ancestor = scatterSet.pop()
                    }
                }
                nullableParent = nullableParent.parent
            }
        }

        // Once a chain is exhausted, the walk moves to the parent LayoutNode and starts from the
        // tail, or innermost node, of its chain.
        nullableLayoutNode = nullableLayoutNode.parent
        nullableParent = nullableLayoutNode?.nodes?.tail
    }

    // Nothing is called when no ChildRequestNode is found.
    val nearest = nearestAncestor ?: return
    val coordinates = delegatable.requireCoordinator()
    nearest.handleChildRequest(coordinates, CoordinatesLambda(block, coordinates, 16))
}
