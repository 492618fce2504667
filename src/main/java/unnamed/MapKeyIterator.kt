/*
 * Yields a SnapshotStateMap's keys by taking the base iterator's pending entry, advancing, and
 * returning its key.
 */
package unnamed

private class MapKeyIterator<K, V>(
    map: SnapshotStateMap<K, V>,
    iterator: MutableIterator<MutableMap.MutableEntry<K, V>>
) : AbstractEntryIterator<K, V>(map, iterator), Iterator<K> {

    override fun next(): K {
        return (nextEntry ?: throwIllegalState())
            .also { advance() }
            .key
    }
}
