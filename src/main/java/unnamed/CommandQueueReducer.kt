/*
 * Handles one queued chat event per call. findTarget picks an index and invoke processes the event
 * there. Most branches remove that event, drop earlier entries it supersedes and update the
 * receiver's maps, repeat handle or items. The target is picked in this order: the latest Loading,
 * Idle, Retry or Cancelled; otherwise the latest PairChanged; otherwise the last MapsChanged or
 * Empty in the leading run. Failing those, when a repeat is pending and the gate is open, the
 * first ItemsLoaded or MapLoaded is taken. Otherwise it is the end of the leading ItemSelected
 * run, and 0 when nothing matches.
 */
package unnamed

import android.util.Log

internal class CommandQueueReducer(private val receiver: CommandQueue) {

    /**
     * Expects a non-empty queue, because findTarget maps every miss to index 0 and queue[0] is
     * read at once.
     */
    suspend operator fun invoke(queue: MutableList<ChatEvent>) {
        val index = findTarget(queue)
        when (val cmd = queue[index]) {
            ChatEvent.Idle -> queue.removeAt(index)
            ChatEvent.Cancelled -> receiver.runCancelled(queue)

            ChatEvent.Loading -> {
                // Loading releases any repeat handle and clears the pending repeat before purging
                // earlier Retry, Loading, ItemSelected, MapLoaded and ItemsLoaded entries.
                receiver.repeatHandle?.release()
                receiver.pendingRepeat = null
                queue.removeAt(index)
                var i = 0
                var end = index
                // end starts at the target's old index and shrinks with each removal, so only
                // entries queued before the target are checked. For example, [ItemSelected,
                // PairChanged, Loading] leaves [PairChanged].
                while (i < end) {
                    when (val pending = queue[i]) {
                        ChatEvent.Retry, ChatEvent.Loading,
                        is ChatEvent.ItemSelected, is ChatEvent.MapLoaded, is ChatEvent.ItemsLoaded -> {
                            // Items of a dropped ItemsLoaded are handed to releaseItems before the
                            // entry is removed.
                            if (pending is ChatEvent.ItemsLoaded) receiver.releaseItems(pending.items)
                            queue.removeAt(i); end--
                        }
                        else -> i++
                    }
                }
            }

            ChatEvent.Retry -> {
                receiver.repeatHandle?.let { handle ->
                    val session = handle.session
                    // stopRepeating runs under the session's lock, so it is serialized with other
                    // holders of that lock.
                    synchronized(session.lock) {
                        Log.d("CXCP", "$session#stopRepeating")
                        session.captureSession.stopRepeating()
                    }
                }
                receiver.pendingRepeat = null
                queue.removeAt(index)
                var i = 0
                var end = index
                while (i < end) {
                    when (queue[i]) {
                        // Unlike Loading, Retry purges only earlier Retry and ItemSelected
                        // entries.
                        ChatEvent.Retry, is ChatEvent.ItemSelected -> { queue.removeAt(i); end-- }
                        else -> i++
                    }
                }
            }

            is ChatEvent.PairChanged  -> receiver.runPairChanged(queue, index, cmd)
            is ChatEvent.ItemsLoaded  -> receiver.applyItems(queue, index, cmd, brief = true)
            is ChatEvent.MapLoaded    -> receiver.applyMapLoaded(queue, index, cmd)
            is ChatEvent.MapsChanged  -> {
                val base = receiver.baseMap
                receiver.beforeMap = cmd.beforeMap
                receiver.afterMap = cmd.afterMap
                // afterMap is copied first and base second, so base wins on shared keys. For
                // example, afterMap {a=1} and base {a=2,b=3} give {a=2,b=3}. An empty afterMap
                // reuses base itself.
                receiver.mergedMap = if (receiver.afterMap.isEmpty()) base else
                    buildMap { putAll(receiver.afterMap); putAll(base) }
                queue.removeAt(index)
                var i = 0
                var end = index
                while (i < end) {
                    when (queue[i]) {
                        is ChatEvent.MapsChanged -> { queue.removeAt(i); end-- }
                        else -> i++
                    }
                }
                // publish runs after the maps are set and older MapsChanged entries are gone.
                receiver.publish()
            }
            is ChatEvent.Empty        -> throw NullPointerException()
            is ChatEvent.ItemSelected -> receiver.applyItemSelected(index, queue, brief = true)
        }
    }

    private fun findTarget(queue: List<ChatEvent>): Int {
        if (queue.size == 1) return 0

        var lastCategoryChanged = -1
        for (i in queue.indices.reversed()) {
            val n = queue[i]
            when {
                // The reverse scan returns the highest-index control event before any PairChanged
                // is considered.
                n == ChatEvent.Loading, n == ChatEvent.Idle,
                n == ChatEvent.Retry,   n == ChatEvent.Cancelled -> return i
                n is ChatEvent.PairChanged && lastCategoryChanged < 0 -> lastCategoryChanged = i
            }
        }
        if (lastCategoryChanged >= 0) return lastCategoryChanged

        var lastContentChanged = -1
        var lastEmptyIndex     = -1

        // Only the leading run of MapsChanged, Empty and ItemSelected entries is scanned.
        for (j in queue.indices) {
            when (queue[j]) {
                is ChatEvent.MapsChanged  -> lastContentChanged = j
                is ChatEvent.Empty        -> lastEmptyIndex = j
                is ChatEvent.ItemSelected -> {}
                else -> break
            }
        }

        // A -1 result from any branch falls back to index 0.
        return when {
            lastContentChanged >= 0 -> lastContentChanged
            lastEmptyIndex >= 0     -> lastEmptyIndex
            else -> {
                // Only in this state can a later ItemsLoaded or MapLoaded be processed ahead of
                // leading ItemSelected entries.
                if (receiver.pendingRepeat != null && receiver.gate.isOpen) {
                    for (j in queue.indices) {
                        val n = queue[j]
                        if (n is ChatEvent.ItemsLoaded || n is ChatEvent.MapLoaded) return j
                    }
                }
                // Last index of the leading run of ItemSelected entries.
                var lastContentNewIdx = -1
                for (j in queue.indices) {
                    if (queue[j] !is ChatEvent.ItemSelected) break
                    lastContentNewIdx = j
                }
                lastContentNewIdx
            }
        }.takeIf { it >= 0 } ?: 0
    }
}
