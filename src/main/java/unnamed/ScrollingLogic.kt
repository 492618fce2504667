/*
 * Scrolls a ScrollableState along one orientation while sharing each delta with the parent
 * nested-scroll node. dispatchScroll offers the delta to the parent's pre-scroll, scrolls the
 * state by what is left on its own axis, then offers the remainder to post-scroll.
 * performScrollForOverscroll feeds into dispatchScroll with currentScrollScope, so it needs scroll
 * to have set that scope first. Flings start in onScrollStopped, optionally wrapped by the
 * overscroll effect, and run through dispatchEvent inside scroll.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.Velocity

/**
 * Scrolls a [ScrollableState] along one [Orientation]. Each scroll delta is offered to the
 * parent nested scroll node before and after the own scroll, and flings go through the
 * overscroll effect when one is set.
 */
class ScrollingLogic(
    var scrollableState: ScrollableState,
    var overscrollEffect: DragScrollNode?,
    var flingBehavior: ProgressHandler?,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var nestedScrollDispatcher: NestedScrollDispatcher,
    val scrollableNode: ScrollableNode,
    val lambdaDispatcher: LambdaDispatcher2
) {
    /**
     * Indicates if a fling started by [dispatchEvent] is in progress.
     */
    var isScrollingNow: Boolean = false

    /**
     * Nested scroll source used by [performScrollForOverscroll].
     */
    var latestSource: Byte = 1

    /**
     * The scope of the scroll that is currently running.
     */
    var currentScrollScope: LambdaHolder = NoOpScrollScope

    val nestedScrollScope: LambdaHolder = ScrollScopeImpl(this)

    val performScrollForOverscroll: (Offset) -> Offset = { delta ->
        dispatchScroll(currentScrollScope, delta, latestSource.toInt())
    }

    /**
     * Returns the velocity left over after flingBehavior.performFling, or initialVelocity
     * unchanged when there is no fling behavior; the finally clears isScrollingNow even on
     * cancellation or an exception.
     */
    suspend fun dispatchEvent(initialVelocity: Velocity): Velocity {
        var result = initialVelocity
        this.isScrollingNow = true
        try {
            scroll(MutatePriority.Default) {
                result = flingBehavior?.performFling(this, initialVelocity) ?: initialVelocity
            }
        } finally {
            this.isScrollingNow = false
        }
        return result
    }

    fun isPreflightNeeded(): Boolean =
        scrollableState.canScrollForward || scrollableState.canScrollBackward ||
            overscrollEffect?.isInProgress == true

    suspend fun onScrollStopped(velocity: Velocity, isMouseWheel: Boolean) {
        // A mouse-wheel stop with DefaultFlingBehavior starts no fling.
        if (isMouseWheel && flingBehavior is DefaultFlingBehavior) {
            return
        }
        // Keeps only the orientation's component, e.g. horizontal (300, 50) becomes (300, 0).
        val availableVelocity =
            if (orientation == Orientation.Horizontal) velocity.copy(y = 0f) else velocity.copy(x = 0f)
        val performFling: suspend (Velocity) -> Velocity = { available -> dispatchEvent(available) }
        val overscroll = overscrollEffect
        // The overscroll effect wraps the fling only when the state can scroll either way or an
        // overscroll is running; otherwise the fling runs directly.
        if (overscroll != null && isPreflightNeeded()) {
            overscroll.applyToFling(availableVelocity, performFling)
        } else {
            performFling(availableVelocity)
        }
    }

    fun dispatchScroll(scope: LambdaHolder, delta: Offset, source: Int): Offset {
        // No attached parent nested-scroll node means zero pre-scroll consumption.
        val consumedByPreScroll =
            parentNestedScrollNode(nestedScrollDispatcher.nestedScrollNode)?.onPreScroll(source, delta)
                ?: Offset.Zero

        val availableAfterPreScroll = delta - consumedByPreScroll
        // Example, vertical: delta (5, 20), parent pre-consumes (0, 4), leaving (5, 16); the own
        // scroll sees only (0, 16). If it consumes 10, post-scroll gets consumed (0, 10) and
        // available (5, 6), the cross-axis part included.
        val singleAxisDelta = if (orientation == Orientation.Horizontal) {
            availableAfterPreScroll.copy(y = 0f)
        } else {
            availableAfterPreScroll.copy(x = 0f)
        }
        // The delta is flipped before scrollBy and the result flipped back, so consumption is
        // reported in the caller's direction.
        val consumedBySelfScroll = reverseOffsetIfNeeded(
            toOffset(scope.scrollBy(toFloat(reverseOffsetIfNeeded(singleAxisDelta))))
        )
        // The owner is told about the change only while the node is attached.
        if (scrollableNode.isAttached) {
            requireOwner(scrollableNode).onScrollChanged()
        }

        val availableAfterScroll = availableAfterPreScroll - consumedBySelfScroll
        val consumedByPostScroll =
            parentNestedScrollNode(nestedScrollDispatcher.nestedScrollNode)
                ?.onPostScroll(source, consumedBySelfScroll, availableAfterScroll)
                ?: Offset.Zero

        return consumedByPreScroll + consumedBySelfScroll + consumedByPostScroll
    }

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) value * -1f else value

    fun reverseOffsetIfNeeded(offset: Offset): Offset = if (reverseDirection) offset * -1f else offset

    suspend fun scroll(priority: MutatePriority, block: suspend LambdaHolder.() -> Unit) {
        // currentScrollScope is set to the state's scope before the block runs, so
        // performScrollForOverscroll scrolls inside the active scroll; the block itself receives
        // nestedScrollScope.
        scrollableState.scroll(priority) {
            currentScrollScope = this
            block(nestedScrollScope)
        }
    }

    fun toFloat(offset: Offset): Float =
        if (orientation == Orientation.Horizontal) offset.x else offset.y

    fun toOffset(value: Float): Offset {
        // Zero maps to Offset.Zero; any other value is placed on the orientation's axis.
        if (value == 0f) {
            return Offset.Zero
        }
        if (orientation == Orientation.Horizontal) {
            return Offset(value, 0f)
        }
        return Offset(0f, value)
    }

    /**
     * Returns the component of [offset] along this orientation when the offset mostly points
     * along it, otherwise 0.
     */
    fun dominantAxisDelta(offset: Offset): Float {
        val y = offset.y
        val x = offset.x
        // Angle from the x axis of the absolute components. Example: (3, 4) gives about 0.93 rad,
        // at least PI/4, so vertical returns 4 and horizontal returns 0. Exactly 45 degrees counts
        // as vertical.
        val angle = atan2(abs(y), abs(x))
        if (angle >= PI / 4) {
            return if (orientation == Orientation.Vertical) y else 0f
        }
        return if (orientation == Orientation.Horizontal) x else 0f
    }

    /**
     * Finds the nearest ancestor of [start] that is a [NestedScrollNode] with the same traverse
     * key, or null when [start] is missing or not attached.
     */
    private fun parentNestedScrollNode(start: NestedScrollNode?): NestedScrollNode? {
        if (start == null || !start.isAttached) {
            return null
        }
        // Throws when the wrapper reports attached but its underlying node is not.
        if (!start.node.isAttached) {
            throwIllegalStateException("visitAncestors called on an unattached node")
        }
        // The search starts at the node's parent within its own layout node chain, so start itself
        // is never returned.
        var current: Modifier.Node? = start.node.parent
        var layoutNode: LayoutNode? = requireLayoutNode(start)
        while (layoutNode != null) {
            // 0x40000 is the kind bit of traversable nodes
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x40000) != 0) {
                        var candidate: Modifier.Node? = current
                        var stack: MutableVector<Modifier.Node>? = null
                        while (candidate != null) {
                            // A match needs the exact NestedScrollNode class, not a subclass, and
                            // an equal traverseKey.
                            if (candidate is TraversableNode &&
                                start.traverseKey == candidate.traverseKey &&
                                NestedScrollNode::class.java == candidate.javaClass
                            ) {
                                return candidate as NestedScrollNode
                            }
                            // A delegating node is searched through its traversable delegates: a
                            // single one is descended into directly, while several are all pushed
                            // on the stack together with any pending candidate.
                            if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                var count = 0
                                var delegate = candidate.delegate
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one traversable delegate, the loop continues with
                                // that delegate instead of popping.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The next candidate comes from the stack; a null result ends this
                            // node's walk and moves to current's parent.
                            candidate = popOrNull(stack)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            // Each ancestor layout node is searched from its tail node.
            current = layoutNode?.nodes?.tail
        }
        return null
    }
}
