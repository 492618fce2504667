/*
 * Groups events into one EventBatch per EventKey, creating each batch when its key is first seen
 * and keeping it in batchesByKey. Every access to the map goes through this object's monitor, and
 * counting also locks each batch. A batch can only be created when DeviceIdentifiers can be read
 * from the context, so until then events for new keys are dropped.
 */
package unnamed

import java.util.HashMap

class EventBatchStore {
    val batchesByKey = HashMap<EventKey, EventBatch>()

    /**
     * Adds events to batches.
     */
    @Synchronized
    fun addEvents(eventSet: EventBatchSet) {
        val events = eventSet.entries()
        for (entry in events) {
            val key = entry.key
            val eventBatch = getOrCreateBatch(key)
            // With no batch for this key, the entry's events are discarded.
            if (eventBatch != null) {
                val pendingWorkList = entry.value
                for (event in pendingWorkList) {
                    eventBatch.addEvent(event)
                }
            }
        }
    }

    /**
     * Returns the number of events across every batch.
     */
    @Synchronized
    fun getEventCount(): Int {
        var i = 0
        val keySet = batchesByKey.values
        for (eventBatch in keySet) {
            // Batches marked as crashing count as empty.
            val size = synchronized(eventBatch) {
                if (!CrashGuard.crashingObjects.contains(eventBatch)) {
                    try {
                        eventBatch.events.size
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(eventBatch, e)
                        0
                    }
                } else {
                    0
                }
            }
            i += size
        }
        return i
    }

    fun getOrCreateBatch(y: EventKey): EventBatch? {
        synchronized(this) {
            var eventBatch = batchesByKey[y]
            if (eventBatch == null) {
                val context = com.facebook.e.a()
                val identifiers = DeviceIdentifiers.fromContext(context)
                // Without identifiers no batch is made and null is returned, leaving the map
                // unchanged.
                if (identifiers != null) {
                    val senderIDMD5 = DeviceGuid.get(context)
                    eventBatch = EventBatch(identifiers, senderIDMD5)
                }
            }
            if (eventBatch != null) {
                batchesByKey[y] = eventBatch
                return eventBatch
            }
            return null
        }
    }

    /**
     * Returns a copy of the keys, so callers can iterate over it without holding the lock.
     */
    val keys: Set<EventKey>
        @Synchronized
        get() = batchesByKey.keys.toSet()
}
