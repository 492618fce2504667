/*
 * Entry-set view over a PersistentMap2; size and membership come straight from the map, and the
 * iterator walks the map's trie.
 */
package unnamed

class MapEntrySet2<K, V>(private val map: PersistentMap2<K, V>) :
    AbstractSet2<Map.Entry<K, V>>(), ElementSet<Map.Entry<K, V>> {
    override val size: Int get() = map.size
    /**
     * A null lookup is ambiguous, so an entry with a null value matches only if the key is
     * actually present.
     */
    override fun contains(element: Map.Entry<K, V>): Boolean = when {
        element !is Map.Entry<*, *> -> false
        else -> map[element.key].let { if (it != null) it == element.value else element.value == null && map.containsKey(element.key) }
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        // fixed-depth stack of node iterators
        val nodeIterators = Array<TrieNodeBaseIterator2<K, V>>(8) { TrieNodeEntriesIterator2<K, V>() }
        return PersistentMapEntriesIterator2(map.root, nodeIterators)
    }
}
