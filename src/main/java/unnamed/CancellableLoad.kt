/*
 * Wraps one precomposed slot, found by key, and looks up its state afresh on every call, first in
 * the manager's slot-node map and then in the node's state map. Each operation handles a missing
 * entry: done reports true, validate returns true, apply still creates a handle, and cancel does
 * nothing.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class CancellableLoad(
    private val manager: SubcompositionState,
    private val key: Any,
) : SubcomposeSlots.PrecomposeSession {

    fun findEntry(): SubcompositionState.SlotState? {
        val node: LayoutNode? = manager.slotNodes.get(key)
        if (node != null) {
            return manager.nodeStates.get(node)
        }
        return null
    }

    override fun getDone(): Boolean {
        // A missing entry or missing composition yields true, because the result is compared
        // against false rather than true.
        return findEntry()?.composition?.isComplete() != false
    }

    override fun apply(): SubcomposeSlots.PrecomposedHandle {
        findEntry()?.let { entry ->
            manager.applySlot(entry, false)
        }

        return manager.createHandle(key)
    }

    override fun validate(content: PauseCondition): Boolean {
        val composition = findEntry()?.composition ?: return true

        if (!composition.isComplete()) {
            // Resumes the composition without recording snapshot reads
            val snapshot = StateSnapshot.currentOrNull()
            val oldRead = snapshot?.readObserver()
            val oldObserver = StateSnapshot.makeCurrentNonObservable(snapshot)
            try {
                return composition.resume(content)
            } finally {
                StateSnapshot.restoreNonObservable(snapshot, oldObserver, oldRead)
            }
        }

        return true
    }

    override fun cancel() {
        if (findEntry()?.composition != null) {
            manager.disposeSlot(key)
        }
    }
}
