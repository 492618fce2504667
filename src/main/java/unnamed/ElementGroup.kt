/*
 * Holds child nodes, passes each update to all of them and reports whether any child asked for
 * dispatch, then drops children whose state count has reached zero.
 */
package unnamed

open class ElementGroup {
    val nodes = ListenerSet2(arrayOfNulls<ElementNode>(16))

    val pool = ObjectPool<ElementGroup>(10)

    open fun update(
        changes: ChangeArray<PointerInputChange>,
        ref: AudioFileRef,
        context: NodeContext,
        flag: Boolean,
    ): Boolean {
        var needsDispatch = false
        // Every child is updated, with no short-circuit once one returns true.
        for (i in 0..<nodes.size) {
            val grandchildNeedsDispatch = nodes[i].update(changes, ref, context, flag)
            needsDispatch = needsDispatch || grandchildNeedsDispatch
        }
        return needsDispatch
    }

    open fun removeFinished(
        context: NodeContext,
    ) {
        // Runs backwards so that a removal does not shift indices still to be visited.
        for (i in nodes.size - 1 downTo 0) {
            if (nodes[i].state.count == 0) {
                nodes.removeAt(i)
            }
        }
    }
}
