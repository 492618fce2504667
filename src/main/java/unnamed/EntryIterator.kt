/*
 * Walks a flat key-value array two slots per step, returning write-through entries for the map.
 */
package unnamed

internal class EntryIterator<K, V>(
    private val map: ArrayMap2<K, V>
) : BaseMapIterator<MutableMap.MutableEntry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): MutableMap.MutableEntry<K, V> {
        index += 2
        return WriteThroughEntry(map, array[index - 2] as K, array[index - 1] as V)
    }
}
