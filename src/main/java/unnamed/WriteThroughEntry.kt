/*
 * Map entry handed out during iteration, whose setValue also writes to the owning iterator's
 * builder. If elements remain, the iterator's path is rebuilt around the key under the cursor
 * after the write. The iterator's expected mod count is then refreshed.
 */
package unnamed

internal class WriteThroughEntry<K, V>(
    private val owner: MapBuilderEntriesIterator<K, V>,
    key: K,
    value: V
) : ReadOnlyMapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    override var value: V = value
    override fun setValue(v: V): V {
        val oldValue = value
        value = v
        val iterator = owner.core
        val builder = iterator.builder
        // If the key is no longer in the builder, only this entry changes and the builder is left
        // as it is.
        if (!builder.containsKey(key)) {
            return oldValue
        }
        if (iterator.hasNext) {
            // Keep the key under the cursor so the iteration path can be rebuilt after the write
            val node = iterator.path[iterator.pathLastIndex]
            @Suppress("UNCHECKED_CAST")
            val currentKey = node.buffer[node.index] as K
            builder[key] = v
            iterator.resetPath(currentKey?.hashCode() ?: 0, builder.node, currentKey, 0)
        } else {
            builder[key] = v
        }
        iterator.expectedModCount = builder.modCount
        return oldValue
    }
}
