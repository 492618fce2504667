/*
 * next advances and returns itself as an entry; if nothing was returned, BuilderChain raises an
 * illegal-state error.
 */
package unnamed

class MapBuilderIterator<K, V>(
    map: SnapshotStateMap<K, V?>,
    iterator: Iterator<*>,
) : AbstractEntryIterator<K, V>(map, iterator), MutableIterator<MutableMapEntry<K, V>> {
    override operator fun next(): MutableMapEntry<K, V> {
        advance()
        if (lastReturned != null) {
            return MutableMapEntry(this)
        }
        BuilderChain.throwIllegalState()
    }
}
