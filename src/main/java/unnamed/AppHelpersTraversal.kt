package unnamed

import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import androidx.compose.ui.node.LayoutNode
import com.daltarel.freepik.R
import unnamed.UiModifier.AnimationListenerBase

/**
 * Node-tree walks that AppHelpers carried in its companion: copies of Compose UI's own traversal
 * internals (LayoutNode and Modifier.Node chains), kept apart so the build can leave them out.
 */
internal object AppHelpersTraversal {
        /**
         * Walks up from this node and calls [block] for every ancestor whose traversal key equals [key].
         * Stops as soon as [block] returns false.
         */
        @JvmStatic
        fun NodeHolder.visitAncestors(
            key: Any?,
            block: (ValueSource2) -> Boolean,
        ) {
            // An unattached node goes to reportIllegalState before any traversal.
            if (!node.isAttached) reportIllegalState("visitAncestors called on an unattached node")
            // The walk starts at node.parent, so this node itself is never passed to block. It
            // climbs the parents within the current layout node, then moves to the next one via
            // R().
            var ancestor: AnimationListenerBase? = node.parent
            var ancestorLayoutNode: LayoutNode? = layoutNode
            while (ancestorLayoutNode != null) {
                // A layout node whose head aggregate set lacks the 0x40000 bit has its whole chain
                // skipped.
                if ((ancestorLayoutNode.F.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.kindSet and 0x40000) != 0) {
                            var pointer: AnimationListenerBase? = ancestor
                            var branches: ObjectVector<AnimationListenerBase>? = null
                            while (pointer != null) {
                                // key is compared with ==, so a null key matches only a null
                                // traversalKey. A false from block ends the whole walk, not just
                                // this branch.
                                if (pointer is ValueSource2) {
                                    var proceed = true
                                    if (key == pointer.traversalKey) {
                                        proceed = block(pointer)
                                    }
                                    if (!proceed) {
                                        return
                                    }
                                } else if ((pointer.kindSet and 0x40000) != 0 && pointer is BaseNode) {
                                    // Follow the matching delegates; extra ones are queued in branches
                                    var delegate = pointer.delegate
                                    // The first delegate with the bit is followed directly. From
                                    // the second match on, the current pointer and every further
                                    // match go on branches, which is allocated only at that point.
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                pointer = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = ObjectVector(arrayOfNulls(16))
                                                }
                                                if (pointer != null) {
                                                    branches.add(pointer)
                                                    pointer = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, descend without touching branches.
                                    // With no match or several, take the next queued entry.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The inner loop ends once this yields null.
                                pointer = removeLastNode(branches)
                            }
                        }
                        ancestor = ancestor.parent
                    }
                }
                // The walk ends when R() returns null. Otherwise the next layout node is scanned
                // starting from its F.tail.
                ancestorLayoutNode = ancestorLayoutNode.R()
                ancestor = ancestorLayoutNode?.F?.tail
            }
        }

        /**
         * Walks up from this node and calls [predicate] for every ancestor of the same class
         * and traversal key. Stops as soon as [predicate] returns false.
         */
        @JvmStatic
        fun ValueSource2.visitAncestorsMatching(
            predicate: (ValueSource2) -> Boolean,
        ) {
            // An unattached receiver is reported before traversal, and the receiver itself is
            // never visited.
            if (!node.isAttached) reportIllegalState("visitAncestors called on an unattached node")
            var ancestor: AnimationListenerBase? = node.parent
            var ancestorLayoutNode: LayoutNode? = layoutNode
            while (ancestorLayoutNode != null) {
                if ((ancestorLayoutNode.F.head.aggregateChildKindSet and 0x40000) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.kindSet and 0x40000) != 0) {
                            var pointer: AnimationListenerBase? = ancestor
                            var branches: ObjectVector<AnimationListenerBase>? = null
                            while (pointer != null) {
                                if (pointer is ValueSource2) {
                                    var proceed = true
                                    // Same walk as visitAncestors, but a match needs an equal
                                    // traversalKey and the exact same runtime class, so subclasses
                                    // do not match.
                                    if (this.traversalKey == pointer.traversalKey && this.javaClass === pointer.javaClass) {
                                        proceed = predicate(pointer)
                                    }
                                    if (!proceed) {
                                        return
                                    }
                                } else if ((pointer.kindSet and 0x40000) != 0 && pointer is BaseNode) {
                                    var delegate = pointer.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                pointer = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = ObjectVector(arrayOfNulls(16))
                                                }
                                                if (pointer != null) {
                                                    branches.add(pointer)
                                                    pointer = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                pointer = removeLastNode(branches)
                            }
                        }
                        ancestor = ancestor.parent
                    }
                }
                ancestorLayoutNode = ancestorLayoutNode.R()
                ancestor = ancestorLayoutNode?.F?.tail
            }
        }

        /**
         * Visits the descendants whose traversal key equals [key].
         *
         * The [action] lambda is invoked for each matched node. It can control the traversal
         * by returning a [TraversalAction] (e.g., [TraversalAction.CancelTraversal]).
         */
        @JvmStatic
        fun AnimationListenerBase.visitSubtreeWithKey(
            key: String,
            action: (ValueSource2) -> TraversalAction
        ) {
            // An unattached receiver is reported before anything is pushed.
            if (!node.isAttached) {
                reportIllegalState("visitSubtreeIf called on an unattached node")
            }
            // Uses an explicit stack instead of recursion. 16 is only the initial capacity.
            val stack = ObjectVector<AnimationListenerBase>(arrayOfNulls(16))
            val firstChild = node.child
            if (firstChild == null) {
                // With no child, addNode decides what the stack starts with. The loop returns once
                // the stack is empty.
                addNode(stack, node)
            } else {
                stack.add(firstChild)
            }
            outer@ while (true) {
                val size = stack.size
                if (size == 0) {
                    return
                }
                // Popping from the end makes the walk depth-first.
                val current = stack.removeAt(size - 1)
                // The chain under current is scanned only when its aggregate set has the 0x40000
                // bit.
                if ((current.aggregateChildKindSet and 0x40000) != 0) {
                    var last: AnimationListenerBase? = current
                    // Scanning stops at the first detached node in the chain.
                    while (last != null && last.isAttached) {
                        if ((last.kindSet and 0x40000) != 0) {
                            var pointer: AnimationListenerBase? = last
                            var branches: ObjectVector<AnimationListenerBase>? = null
                            while (pointer != null) {
                                if (pointer is ValueSource2) {
                                    val selfResult = if (key == pointer.traversalKey) {
                                        action(pointer)
                                    } else {
                                        TraversalAction.ContinueTraversal
                                    }
                                    // CancelTraversal ends the whole walk at once.
                                    if (selfResult == TraversalAction.CancelTraversal) {
                                        return
                                    }
                                    // This also skips the rest of this chain, any queued branches,
                                    // and the addNode call for current.
                                    if (selfResult == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                        // Skip this node's children and pop the next entry
                                        continue@outer
                                    }
                                } else if ((pointer.kindSet and 0x40000) != 0 && pointer is BaseNode) {
                                    var delegate = pointer.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                pointer = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = ObjectVector(arrayOfNulls(16))
                                                }
                                                if (pointer != null) {
                                                    branches.add(pointer)
                                                    pointer = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                pointer = removeLastNode(branches)
                            }
                        }
                        last = last.child
                    }
                }
                // Runs only when current was not skipped, after its chain has been scanned.
                addNode(stack, current)
            }
        }

        /**
         * Visits the descendants of the same class and traversal key as this node.
         *
         * The [action] lambda is invoked for each matched node. It can control the traversal
         * by returning a [TraversalAction] (e.g., [TraversalAction.CancelTraversal]).
         */
        @JvmStatic
        fun ValueSource2.visitSubtreeMatching(
            action: (ValueSource2) -> TraversalAction
        ) {
            // Uses the same stack walk and TraversalAction handling as visitSubtreeWithKey.
            if (!node.isAttached) {
                reportIllegalState("visitSubtreeIf called on an unattached node")
            }
            val stack = ObjectVector<AnimationListenerBase>(arrayOfNulls(16))
            val firstChild = node.child
            if (firstChild == null) {
                addNode(stack, node)
            } else {
                stack.add(firstChild)
            }
            outer@ while (true) {
                val size = stack.size
                if (size == 0) {
                    return
                }
                val current = stack.removeAt(size - 1)
                if ((current.aggregateChildKindSet and 0x40000) != 0) {
                    var last: AnimationListenerBase? = current
                    while (last != null && last.isAttached) {
                        if ((last.kindSet and 0x40000) != 0) {
                            var pointer: AnimationListenerBase? = last
                            var branches: ObjectVector<AnimationListenerBase>? = null
                            while (pointer != null) {
                                if (pointer is ValueSource2) {
                                    // A match needs an equal traversalKey and the identical
                                    // runtime class, so the receiver's own class decides which
                                    // nodes count.
                                    val selfResult = if (this.traversalKey == pointer.traversalKey && this.javaClass === pointer.javaClass) {
                                        action(pointer)
                                    } else {
                                        TraversalAction.ContinueTraversal
                                    }
                                    if (selfResult == TraversalAction.CancelTraversal) {
                                        return
                                    }
                                    if (selfResult == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                        // Skip this node's children and pop the next entry
                                        continue@outer
                                    }
                                } else if ((pointer.kindSet and 0x40000) != 0 && pointer is BaseNode) {
                                    var delegate = pointer.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                pointer = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = ObjectVector(arrayOfNulls(16))
                                                }
                                                if (pointer != null) {
                                                    branches.add(pointer)
                                                    pointer = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                pointer = removeLastNode(branches)
                            }
                        }
                        last = last.child
                    }
                }
                addNode(stack, current)
            }
        }
}
