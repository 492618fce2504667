/*
 * Exposes a PersistentHashMapBuilder's values as a live collection: size, contains and clear go
 * straight to the builder, add throws, and iteration runs through a SparseMapAdapter.
 */
package unnamed

internal class ValuesCollection<K, V>(
    val map: PersistentHashMapBuilder<K, V>
) : AbstractValuesView<V>() {
    override val size: Int get() = map.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        map.clear()
    }

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun iterator(): Iterator<V> {
        // Preallocated node iterators handed to the values iterator
        val iterators = Array(8) { ArrayMapValueIterator<K, V>() }
        return SparseMapAdapter(map, iterators)
    }
}
