/*
 * Iterates over a PersistentMapBuilder's entries as mutable entries, handing every step, check and
 * removal to one PersistentMapIterator.
 */
package unnamed

class MapEntryIterator2<K, V>(map: PersistentMapBuilder<K, V>) :
    MutableIterator<MutableMap.MutableEntry<K, V>> {

    /**
     * The delegate is given eight EntryIterator instances, each bound to this iterator.
     */
    private val iterator = PersistentMapIterator(
        map, arrayOf<NodeIterator<K, V, MutableMap.MutableEntry<K, V>>>(
            EntryIterator(this),
            EntryIterator(this),
            EntryIterator(this),
            EntryIterator(this),
            EntryIterator(this),
            EntryIterator(this),
            EntryIterator(this),
            EntryIterator(this)
        )
    )

    override fun hasNext() = iterator.hasNext

    /**
     * The delegate's result is cast to a mutable entry.
     */
    override fun next() = iterator.next() as MutableMap.MutableEntry<K, V>

    override fun remove() {
        iterator.remove()
    }
}
