package unnamed

/**
 * A mutable set view of the values of a [PersistentMap].
 *
 * Adding is unsupported. Removing a value removes the first entry holding an
 * equal value; [retainAll] and [removeAll] build a new map from the current
 * record and retry until the update is accepted.
 */
internal class MapValues<K, V>(map: PersistentMap<K, V>) : StateMapSet<K, V, V>(map) {
    override fun add(element: V): Boolean = MapSupport.unsupported()

    override fun addAll(elements: Collection<V>): Boolean = MapSupport.unsupported()

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun containsAll(elements: Collection<V>): Boolean = elements.all { map.containsValue(it) }

    /**
     * The iterator walks the entries of the current node's map, and the view's map is also handed
     * to ValuesIterator.
     */
    override fun iterator(): MutableIterator<V> = ValuesIterator(map, map.currentNode().map.entries.iterator())

    override fun remove(element: V): Boolean {
        // Find the first entry holding an equal value.
        var removeEntry: Map.Entry<K, V>? = null
        // This is a linear scan. When several keys hold equal values, only the first one met is
        // removed, so one call removes at most one entry.
        for (entry in map.entries) {
            if (entry.value == element) {
                removeEntry = entry
                break
            }
        }
        if (removeEntry == null) return false
        map.remove(removeEntry.key)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // Copying to a set makes each membership check a hash lookup, and duplicates in the
        // argument have no effect.
        val elementsToRemove = elements.toSet()

        // Rebuild the map from the current record and retry until the update is accepted.
        var result = false

        while (true) {
            val oldMap: FrozenMap<K, V>
            val modification: Int
            // The map and the modification count are read together under the lock, so they come
            // from the same record.
            synchronized(MapSupport.sync) {
                val current = SnapshotSupport.readable(map.firstRecord)
                oldMap = current.map
                modification = current.modification
            }

            // Keys are removed from a builder over the record read above, never from the live map.
            val builder = oldMap.builder()
            for (entry in map.entries) {
                if (entry.value in elementsToRemove) {
                    builder.remove(entry.key)
                    result = true
                }
            }

            val newMap = builder.build()
            // An equal map means nothing changed, so no write and no notification happen.
            if (newMap == oldMap) return result

            val snapshot: StateSnapshot
            val updated: Boolean
            synchronized(SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot()
                // The update is given the modification count read above. When it returns false,
                // the loop reads the record again and rebuilds.
                updated = PersistentMap.attemptUpdate(
                    SnapshotSupport.writableRecord(map.firstRecord, map, snapshot),
                    modification,
                    newMap,
                )
            }
            // The write is reported after the lock is released, and on every attempt, even one
            // that failed.
            SnapshotSupport.notifyWrite(snapshot, map)
            if (updated) return result
        }
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        val elementsToRetain = elements.toSet()

        // Rebuild the map from the current record and retry until the update is accepted.
        var result = false

        while (true) {
            val oldMap: FrozenMap<K, V>
            val modification: Int
            synchronized(MapSupport.sync) {
                val current = SnapshotSupport.readable(map.firstRecord)
                oldMap = current.map
                modification = current.modification
            }

            val builder = oldMap.builder()
            for (entry in map.entries) {
                // Every value absent from the argument is dropped, so an empty argument removes
                // all entries.
                if (entry.value !in elementsToRetain) {
                    builder.remove(entry.key)
                    result = true
                }
            }

            val newMap = builder.build()
            if (newMap == oldMap) return result

            val snapshot: StateSnapshot
            val updated: Boolean
            synchronized(SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot()
                updated = PersistentMap.attemptUpdate(
                    SnapshotSupport.writableRecord(map.firstRecord, map, snapshot),
                    modification,
                    newMap,
                )
            }
            SnapshotSupport.notifyWrite(snapshot, map)
            if (updated) return result
        }
    }
}
