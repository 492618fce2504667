/*
 * Walks a flat array of alternating keys and values, yielding one read-only entry per pair.
 */
package unnamed

class KeyValueIterator<K, V> : BaseMapIterator<Map.Entry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        val current = index
        index = current + 2
        return ReadOnlyMapEntry(array[current] as K, array[current + 1] as V)
    }
}
