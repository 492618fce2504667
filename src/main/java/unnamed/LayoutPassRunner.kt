package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Converts incoming input into pointer changes, hit-tests them against [node]
 * and dispatches them through [tracker].
 */
class LayoutPassRunner(val node: LayoutNode) {

    val tracker = NodeAttachTracker(node.F.c)
    val convertLayout = PointerEventConverter()

    // Reused for every hit test.
    val queue = RemeasureQueue()

    var executed = false

    /**
     * @param relayoutNodes the input to convert into pointer changes.
     * @param layout the view the input arrived at.
     * @param dispatchInnerFocusEvent passed on to the tracker when dispatching.
     * @return bit 0 if the tracker dispatched the event, bit 1 if a pointer change with a
     *         position change was consumed, bit 2 if any pointer change was consumed.
     */
    fun runPass(
        relayoutNodes: ViewBindings,
        layout: AndroidComposeView,
        dispatchInnerFocusEvent: Boolean
    ): Int {
        // A nested call made while a pass is still running returns 0 and does no work.
        if (executed) {
            return 0
        }

        var events = 0

        try {
            executed = true
            val nodeEvents = convertLayout.convert(relayoutNodes, layout)
            val layoutChange = nodeEvents.changes

            // True when no pointer is or was pressed.
            var allReleased = true
            // Any change that is pressed now or was pressed before clears allReleased, so hit
            // tests then run only for changes that pass isVisibleAndHidden.
            for (index in 0 until layoutChange.size()) {
                val node2 = layoutChange.valueAt(index)
                if (node2.pressed || node2.previousPressed) {
                    allReleased = false
                    break
                }
            }

            for (index in 0 until layoutChange.size()) {
                val node2 = layoutChange.valueAt(index)
                if (allReleased || PointerChanges.isVisibleAndHidden(node2)) {
                    // Hit results collect in the shared queue. It is cleared after each attach so
                    // one pointer's targets never carry over to the next.
                    node.X(node2.position, queue, node2.type, true)
                    if (!queue.values.isEmpty()) {
                        tracker.attachAll(node2.id, PointerChanges.isVisibleAndHidden(node2), queue)
                        queue.clear()
                    }
                }
            }

            if (tracker.dispatchEvent(nodeEvents, dispatchInnerFocusEvent)) {
                events = events or 0x1
            }

            var needsOnPositionedCall = false
            // When suppressMovementConsumption is set, bit 1 is never reported.
            if (!nodeEvents.suppressMovementConsumption) {
                for (index in 0 until layoutChange.size()) {
                    val node2 = layoutChange.valueAt(index)
                    // Bit 1 needs a consumed change whose computeVisibleSize is not 0L.
                    if (!ChangeEvent.areEqual(PointerChanges.computeVisibleSize(node2, true), 0L) && node2.isConsumed()) {
                        needsOnPositionedCall = true
                        break
                    }
                }
            }

            var hierarchyChanged = false
            for (index in 0 until layoutChange.size()) {
                if (layoutChange.valueAt(index).isConsumed()) {
                    hierarchyChanged = true
                    break
                }
            }

            if (needsOnPositionedCall) {
                events = events or 0x2
            }
            if (hierarchyChanged) {
                events = events or 0x4
            }
        } finally {
            // Runs even if a step throws, so a failed pass does not block later ones.
            executed = false
        }
        return events
    }
}
