/*
 * Presents the values of an ObservableStateMap as a mutable collection, and every read or removal
 * goes to the map. Adding is rejected, since a value alone has no key. Bulk removals use a retry
 * loop. The loop reads the current record's map and modification count under stateMapLock, then
 * builds a new immutable map without the matching entries. It then tries to commit that map under
 * snapshotLock with the read modification count, notifies the write, and repeats until tryUpdate
 * reports success.
 */
package unnamed

/**
 * Values view of an observable state map, backed by the map itself.
 */
class MapValuesView2<K, V>(map: ObservableStateMap<K, V>) : MapKeySetView2<K, V, V>(map) {
    /**
     * Both add methods are rejected through throwUnsupported.
     */
    override fun add(element: V): Boolean = throwUnsupported()
    override fun addAll(elements: Collection<V>): Boolean = throwUnsupported()

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun containsAll(elements: Collection<V>): Boolean =
        elements.all { 
            map.containsValue(it)
        }

    override fun iterator(): MutableIterator<V> {
        // Walks the entries of the map's current readable state; ValueIterator also receives the
        // map itself.
        return ValueIterator(map, map.readable.map.entries.iterator())
    }

    override fun remove(element: V): Boolean {
        // Only the first entry with an equal value is removed, so other keys holding the same
        // value remain. Returns false if no value matches.
        val entry = map.entries.find { it.value == element } ?: return false
        map.remove(entry.key)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Converted to a set so that each entry check is a set lookup.
        val removeSet = elements.toSet()
        var anyRemoved = false
        // Rebuilds from the current record and retries until the update is committed
        do {
            val oldMap: ImmutableStateMap<K, V>
            val currentModification: Int
            synchronized(stateMapLock) {
                val current = currentRecord(map.firstRecord)
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap.builder()
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (removeSet.contains(entry.value)) {
                    builder.remove(entry.key)
                    anyRemoved = true
                }
            }
            val newMap = builder.build()
            // An unchanged map means no value matched, so the method returns without committing or
            // notifying.
            if (newMap == oldMap) {
                return anyRemoved
            }
            val snapshot: StateSnapshot
            val updated: Boolean
            synchronized(snapshotLock) {
                snapshot = activeSnapshot()
                // A false result means the commit did not take, and the loop restarts from a
                // freshly read record.
                updated = ObservableStateMap.tryUpdate(
                    writableRecordOf(map.firstRecord, map, snapshot),
                    currentModification,
                    newMap
                )
            }
            // Notification runs after every commit attempt, including attempts that are then
            // retried.
            notifyStateWritten(snapshot, map)
        } while (!updated)
        return anyRemoved
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        val keepSet = elements.toSet()
        var anyRemoved = false
        // Rebuilds from the current record and retries until the update is committed
        do {
            val oldMap: ImmutableStateMap<K, V>
            val currentModification: Int
            synchronized(stateMapLock) {
                val current = currentRecord(map.firstRecord)
                oldMap = current.map
                currentModification = current.modification
            }
            val builder = oldMap.builder()
            val iterator = map.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Keeps only values present in elements, so an empty elements collection removes
                // every entry.
                if (!keepSet.contains(entry.value)) {
                    builder.remove(entry.key)
                    anyRemoved = true
                }
            }
            val newMap = builder.build()
            if (newMap == oldMap) {
                return anyRemoved
            }
            val snapshot: StateSnapshot
            val updated: Boolean
            synchronized(snapshotLock) {
                snapshot = activeSnapshot()
                updated = ObservableStateMap.tryUpdate(
                    writableRecordOf(map.firstRecord, map, snapshot),
                    currentModification,
                    newMap
                )
            }
            notifyStateWritten(snapshot, map)
        } while (!updated)
        return anyRemoved
    }
}
