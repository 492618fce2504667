/*
 * Walks a SnapshotStateMap's entries one step ahead of the caller and can remove the entry last
 * passed, but only while the map's modCount matches the value taken at start or after this
 * iterator's own last removal.
 */
package unnamed

abstract class AbstractEntryIterator<K, V>(
    private val map: SnapshotStateMap<K, V>,
    private val entryIterator: Iterator<Map.Entry<K, V>>,
) {
    private var lastReturned: Map.Entry<K, V>? = null
    private var nextEntry: Map.Entry<K, V>? = null
    private var expectedModCount = map.readableRecord().modCount

    init {
        // Primes the lookahead so hasNext is correct before any advance.
        advance()
    }

    fun advance() {
        lastReturned = nextEntry
        nextEntry = if (entryIterator.hasNext()) entryIterator.next() else null
    }

    fun hasNext() = nextEntry != null

    fun remove() {
        if (map.readableRecord().modCount != expectedModCount) {
            throwConcurrentModificationDataStore()
            return
        }
        val entry = lastReturned
        if (entry == null) {
            throwIllegalStateException()
            return
        }
        map.remove(entry.key)
        lastReturned = null
        expectedModCount = map.readableRecord().modCount
    }
}
