/*
 * Keeps attached Modifier nodes as a tree of attach entries under a root group and sends events
 * through it. attachAll turns each node list into a path from the root and gives each node a
 * detached listener that calls removeNode. dispatchEvent passes an event to the top-level entries.
 * While it runs, removals and child updates are only recorded through flags and are applied once
 * it ends.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class NodeAttachTracker(
    private val owner: AudioFileRef
) {
    private val nodes = ElementGroup()
    private var isDispatching = false
    private var pendingUpdate = false
    private var pendingReset = false
    private var hasDeferredDetaches = false
    private val deferredDetaches = w38<Modifier.Node>(null)
    private val scheduledByTime = LongSparseMap<w38<AttachEntry>>(10)

    fun attachAll(time: Long, schedule: Boolean, list: List<Modifier.Node>) {
        val length = list.size
        var group = nodes
        var firstRun = true

        // Each node goes under the previous node's entry. Matches are searched only until a node
        // needs a new entry; after that, every later node gets a new one. Example: with A→B
        // stored, the list [A, B, C] reuses A and B and adds C under B.
        for (i in 0 until length) {
            val node = list[i]
            if (!node.isAttached) continue

            node.detachedListener = { removeNode(node) }

            val existing =
                if (firstRun) group.findAttachEntry(node) else null

            val entry: AttachEntry
            if (existing != null) {
                entry = existing
                entry.reattached = true
                entry.timing.time = time
                if (schedule) {
                    scheduledByTime.getOrPut(time) { w38(null) }.h(entry)
                }
            } else {
                firstRun = false
                entry = AttachEntry(node)
                entry.timing.time = time
                if (schedule) {
                    scheduledByTime.getOrPut(time) { w38(null) }.h(entry)
                }
                group.nodes.add(entry)
            }

            group = entry
        }

        // Each time bucket gathered above is passed to every top-level entry. The map is then
        // cleared, so buckets never carry into the next call.
        if (schedule) {
            scheduledByTime.forEach { t, scheduledList ->
                val entries = nodes.nodes
                val size = entries.count
                for (i in 0 until size) {
                    entries.values[i].addScheduled(t, scheduledList)
                }
            }
        }

        scheduledByTime.clear()
    }

    private fun ElementGroup.findAttachEntry(node: Modifier.Node): AttachEntry? {
        val entries = nodes
        for (i in 0 until entries.count) {
            val e = entries.values[i]
            if (e.node == node) return e
        }
        return null
    }

    fun dispatchEvent(event: NodeEvent, isSecondary: Boolean): Boolean {
        val group = nodes
        val entries = group.nodes

        val handled = group.update(event.source, owner, event, isSecondary)
        // If the root's update returns false, no entry sees the event and any deferred work stays
        // queued.
        if (!handled) return false

        var anyHandled = false
        // While this is set, removeNode and updateChildren only record their work, so the entry
        // list is not changed while it is being iterated.
        isDispatching = true

        val size = entries.count
        for (i in 0 until size) {
            val entry = entries.values[i]
            val res = entry.onPointerEvent(event, isSecondary)
            // res is computed before the OR, so every entry still receives the event after one has
            // reported it handled.
            anyHandled = anyHandled || res
        }

        var anySecondary = false
        for (i in 0 until entries.count) {
            val entry = entries.values[i]
            val res = entry.onSecondaryEvent(event)
            anySecondary = anySecondary || res
        }

        group.removeFinished(event)

        val result = anySecondary || anyHandled

        isDispatching = false

        // These run after isDispatching is cleared, so each removeNode call now walks the tree
        // instead of deferring again.
        if (hasDeferredDetaches) {
            hasDeferredDetaches = false
            var j = 0
            while (j < deferredDetaches.b) {
                removeNode(deferredDetaches.c(j))
                j++
            }
            deferredDetaches.k()
        }

        if (pendingUpdate) {
            pendingUpdate = false
            updateChildren()
        }

        if (pendingReset) {
            pendingReset = false
            nodes.nodes.clear()
        }

        return result
    }

    private fun updateChildren() {
        val entries = nodes.nodes
        if (isDispatching) {
            pendingUpdate = true
            return
        }

        val size = entries.count
        for (i in 0 until size) {
            entries.values[i].refresh()
        }

        if (pendingReset) {
            pendingReset = true
        } else {
            nodes.nodes.clear()
        }
    }

    private fun removeNode(node: Modifier.Node) {
        if (isDispatching) {
            hasDeferredDetaches = true
            deferredDetaches.h(node)
            return
        }

        val stack = nodes.pool
        stack.k()
        stack.h(nodes)

        while (stack.f()) {
            val group = stack.m(stack.b - 1)
            var i = 0
            // A matching entry is removed and refreshed but not queued, so its subtree is not
            // searched. Other entries are queued so their children are checked. i does not advance
            // after a removal, so the same index is read again.
            while (i < group.nodes.count) {
                val entry = group.nodes.values[i]
                if (entry.node == node) {
                    group.nodes.remove(entry)
                    entry.refresh()
                } else {
                    stack.h(entry)
                    i++
                }
            }
        }
    }
}
