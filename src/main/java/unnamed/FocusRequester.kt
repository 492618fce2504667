/*
 * Lets a requester look through the nodes registered with it for one that will take focus.
 * findFocusTarget throws for the Cancel and Default sentinels and prints a warning when nothing is
 * registered. Otherwise it walks each registered target's subtree depth-first with an explicit
 * stack, looking for nodes whose kind set has bit 0x400. It offers each focusable match a request,
 * and it expands delegating nodes into their matching delegates. The sentinels are told apart only
 * by reference identity.
 */
package unnamed

class FocusRequester {
    companion object {
        /**
         * These are plain separate instances, and callers compare them with ===, so a new
         * FocusRequester() never matches one; Unspecified is not rejected below.
         */
        val Cancel = FocusRequester()
        val Default = FocusRequester()
        val Unspecified = FocusRequester()

        fun FocusRequester.findFocusTarget() {
            if (FocusRequester.Cancel === this) {
                // error throws IllegalStateException, so no search happens for this sentinel.
                error(
                    "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n"
                )
            }
            if (FocusRequester.Default === this) {
                error(
                    "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n"
                )
            }
            val targets = focusTargets
            val count = targets.size
            // With no registered targets, nothing is thrown: a warning goes to standard output and
            // the call returns.
            if (count == 0) {
                println(
                    "FocusRelatedWarning: \n" +
                            "   FocusRequester is not initialized. Here are some possible fixes:\n" +
                            "\n" +
                            "   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n" +
                            "   2. Did you forget to add a Modifier.focusRequester() ?\n" +
                            "   3. Are you attempting to request focus during composition? Focus requests should be made in\n" +
                            "   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
                )
                return
            }
            val content = targets.content
            // For each registered node, search its subtree depth-first until a focusable node accepts the request
            for (index in 0 until count) {
                // The backing array can be longer than count, so the loop is bounded by count and
                // not by the array size.
                val target: NodeHolder = content[index] as FocusTargetNode
                if (!target.node.isAttached) {
                    Preconditions.fail("visitChildren called on an unattached node")
                }
                // The stack starts with the target's first child, or with the children from
                // addChildrenTo when it has no child.
                val stack = MutableVector<UiModifier.Node>(arrayOfNulls<UiModifier.Node>(16))
                val firstChild = target.node.`getChild$ui`()
                if (firstChild == null) {
                    NodeTraversal.addChildrenTo(stack, target.node)
                } else {
                    stack.add(firstChild)
                }
                // Popping from the end makes this a last-in, first-out walk, which is depth-first.
                search@ while (stack.size != 0) {
                    val next = stack.removeAt(stack.size - 1) as UiModifier.Node
                    // When the aggregate set has no 0x400 bit, this chain is not searched; only
                    // the children added by addChildrenTo are pushed for later.
                    if ((next.`getAggregateChildKindSet$ui`() and 0x400) == 0) {
                        NodeTraversal.addChildrenTo(stack, next)
                        continue
                    }
                    var node: UiModifier.Node? = next
                    // Walks down the child chain to the first node with bit 0x400; after that node
                    // is handled, the break below ends this chain.
                    while (node != null) {
                        if ((node.`getKindSet$ui`() and 0x400) != 0) {
                            var pending: MutableVector<UiModifier.Node>? = null
                            while (node != null) {
                                if (node is FocusableTargetNode) {
                                    if (node.tryRequestFocus(7)) {
                                        // An accepted request ends only this target's subtree
                                        // search; the for loop still goes on to the next
                                        // registered target.
                                        break@search
                                    }
                                } else if ((node.`getKindSet$ui`() and 0x400) != 0 && node is DelegatingUiNode) {
                                    var delegate = node.delegate
                                    // One matching delegate makes it the current node and loops
                                    // again; two or more send all matches to pending. For
                                    // delegates A (match), B (no match), C (match), A is first
                                    // taken as node, then pending receives A and C.
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.`getKindSet$ui`() and 0x400) != 0) {
                                            matches++
                                            if (matches == 1) {
                                                node = delegate
                                            } else {
                                                if (pending == null) {
                                                    pending = MutableVector(arrayOfNulls<UiModifier.Node>(16))
                                                }
                                                if (node != null) {
                                                    pending.add(node)
                                                    node = null
                                                }
                                                pending.add(delegate)
                                            }
                                        }
                                        delegate = delegate.`getChild$ui`()
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // Handling goes on while popOrNull returns a node; a null result
                                // ends work on this matching node.
                                node = NodeTraversal.popOrNull(pending)
                            }
                            break
                        }
                        node = node.`getChild$ui`()
                    }
                }
            }
        }
    }

    /**
     * Nodes registered with this requester.
     */
    val focusTargets = MutableVector<FocusTargetNode>(arrayOfNulls<FocusTargetNode>(16))
}
