/*
 * Shows a MapBuilder's entries as a set whose size, clear and iteration go straight to the backing
 * map, so there is no separate storage to keep in step. Adding entries throws
 * UnsupportedOperationException; bulk removal is allowed only while the map is mutable.
 */
package unnamed

/**
 * Provides a [MutableSet] view of the entries of a [map].
 */
class MapEntrySet<K, V>(val map: MapBuilder<K, V>) : AbstractEntrySet<Map.Entry<K, V>>() {
    final override val size: Int get() = map.size

    override fun add(element: Map.Entry<K, V>): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean =
        throw UnsupportedOperationException()

    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        return map.containsAllEntries(elements)
    }

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun clear() = map.clear()

    override fun iterator(): MutableIterator<Map.Entry<K, V>> = MapBuilder.EntriesItr(map)

    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        // The mutability check runs before the inherited bulk removal, so a read-only map is
        // rejected before any element is visited.
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
