/*
 * A mutable map whose contents live in snapshot state records, each holding an immutable
 * persistent map and a version counter. Reads use the record that is readable in the current
 * snapshot. Writes copy the current map through its builder, then swap in the result under
 * snapshotLock only if the record's version still matches the one read, and retry otherwise. After
 * each attempt the snapshot is notified of the write. The entries, keys and values views are
 * backed by this map.
 */
package unnamed

class SnapshotStateMap<K, V> : StateHolder, MutableMap<K, V> {

    class MapRecord<K, V> constructor(
        snapshotId: Long,
        map: PersistentMap2<K, V>,
    ) : StateRecord(snapshotId) {
        var value = map
        /**
         * Incremented on every write, so writers can tell whether someone else wrote since their
         * read.
         */
        var version = 0

        /**
         * Copies the map and its version together under lock, so a reader never sees one without
         * the other.
         */
        override fun assign(value: StateRecord) {
            synchronized(lock) {
                this.value = (value as MapRecord<K, V>).value
                this.version = value.version
            }
        }

        override fun create(): StateRecord = MapRecord(currentSnapshot().id, value)

        override fun create(id: Long): StateRecord = MapRecord(id, value)
    }

    /**
     * When the map is created inside a non-global snapshot, a second record with id 1 holding the
     * same empty map is chained after the first.
     */
    private var state = run {
        val empty = persistentMap2Of<K, V>()
        val snapshot = currentSnapshot()
        MapRecord(
            snapshot.id,
            empty,
        ).also {
            if (snapshot !is GlobalSnapshot) {
                it.next = MapRecord(
                    1,
                    empty,
                )
            }
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> = SnapshotMapEntrySet(this)

    override val keys: MutableSet<K> = SnapshotMapKeySet(this)

    override val values: MutableCollection<V> = SnapshotMapValueSet(this)

    private val readable: MapRecord<K, V>
        get() = state.readable(this)

    override fun getState(): StateRecord = state

    override fun setState(value: StateRecord) {
        state = value as MapRecord<K, V>
    }

    // Applies the new map only if no other write happened since the version was read
    private fun attemptUpdate(record: MapRecord<K, V>, version: Int, newMap: PersistentMap2<K, V>): Boolean =
        synchronized(lock) {
            // Example: a writer reads version 3, another write bumps it to 4, so this returns
            // false and the caller loops again.
            if (record.version == version) {
                record.value = newMap
                record.version++
                true
            } else {
                false
            }
        }

    /**
     * Clear writes without a version check but still bumps the version, so any put loop that read
     * before the clear fails its check and retries. If the current map is already the same empty
     * instance, nothing is written or notified.
     */
    override fun clear() {
        val current = currentRecord(state)
        val cleared = persistentMap2Of<K, V>()
        if (cleared !== current.value) {
            val record = state
            val snapshot: Snapshot
            synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                val map = record.writableRecord(this, snapshot)
                synchronized(lock) {
                    map.value = cleared
                    map.version++
                }
            }
            notifyWrite(snapshot, this)
        }
    }

    override fun containsKey(key: K): Boolean = readable.value.containsKey(key)

    override fun containsValue(value: V): Boolean = readable.value.containsValue(value)

    override fun get(key: K): V? = readable.value[key]

    override fun isEmpty(): Boolean = readable.value.isEmpty()

    override val size: Int
        get() = readable.value.size

    override fun put(key: K, value: V): V? {
        // Optimistic retry loop that repeats until attemptUpdate succeeds or the map is unchanged.
        do {
            var oldValue: PersistentMap2<K, V>
            var oldVersion: Int
            // Reads the value and the version together, so the version really belongs to the map
            // that gets copied.
            synchronized(lock) {
                val oldState = currentRecord(state)
                oldValue = oldState.value
                oldVersion = oldState.version
            }

            val newValue = oldValue.builder()
            val oldMapValue: V? = newValue.put(key, value)
            val result = newValue.build()
            // Putting a value equal to the one already stored gives an equal map, so the old value
            // is returned without any write.
            if (result == oldValue) return oldMapValue
            val record = state
            val snapshot: Snapshot
            val success = synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                attemptUpdate(record.writableRecord(this, snapshot), oldVersion, result)
            }
            notifyWrite(snapshot, this)
            // On failure the loop re-reads the latest record and rebuilds the change on top of it.
            if (success) return oldMapValue
        } while (true)
    }

    override fun putAll(from: Map<out K, V>) {
        do {
            var oldValue: PersistentMap2<K, V>
            var oldVersion: Int
            synchronized(lock) {
                val oldState = currentRecord(state)
                oldValue = oldState.value
                oldVersion = oldState.version
            }

            val newValue = oldValue.builder()
            newValue.putAll(from)
            val result = newValue.build()
            // An empty or redundant input map ends the call here without a write.
            if (result == oldValue) return
            val record = state
            val snapshot: Snapshot
            val success = synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                attemptUpdate(record.writableRecord(this, snapshot), oldVersion, result)
            }
            notifyWrite(snapshot, this)
            if (success) return
        } while (true)
    }

    override fun remove(key: K): V? {
        do {
            var oldValue: PersistentMap2<K, V>
            var oldVersion: Int
            synchronized(lock) {
                val oldState = currentRecord(state)
                oldValue = oldState.value
                oldVersion = oldState.version
            }

            val newValue = oldValue.builder()
            val oldMapValue: V? = newValue.remove(key)
            val result = newValue.build()
            // Removing an absent key leaves the map equal, so null comes back without a write.
            if (result == oldValue) return oldMapValue
            val record = state
            val snapshot: Snapshot
            val success = synchronized(snapshotLock) {
                snapshot = currentSnapshot()
                attemptUpdate(record.writableRecord(this, snapshot), oldVersion, result)
            }
            notifyWrite(snapshot, this)
            if (success) return oldMapValue
        } while (true)
    }

    /**
     * Reads the current record directly, not through readable.
     */
    override fun toString(): String = "SnapshotStateMap(value=${currentRecord(state).value})@${hashCode()}"
}
