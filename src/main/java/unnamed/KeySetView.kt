package unnamed

/**
 * A view on a [map]'s set of keys that delegates all operations to the map.
 */
internal class KeySetView<K, V> (
        private val map: PersistentMap<K, V>
) : AbstractSet<K>(), ElementSet<K> {
    override val size: Int get() = map.size

    /**
     * Membership is a key lookup on the map, not a scan.
     */
    override fun contains(element: K): Boolean = map.containsKey(element)

    /**
     * Each call allocates its own array of eight NodeKeysIterator slots, so iterators never share
     * state.
     */
    override fun iterator(): Iterator<K> = ArrayMapIterator(
        map.root,
        Array<NodeIterator<K, V>>(8) { NodeKeysIterator() }
    )
}
