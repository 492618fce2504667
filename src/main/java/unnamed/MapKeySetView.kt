/*
 * Exposes a ValueMap's keys as a live set view. Size, lookups, iteration and removals all go
 * straight to the map, while add and addAll always throw. Before changing anything, remove,
 * removeAll and retainAll call the map's checkIsMutable.
 */
package unnamed

class MapKeySetView<E>(private val map: ValueMap<E, *>) : AbstractSizedSet<E>() {
    override val count: Int
        get() = map.size

    override fun add(e: E) = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>) = throw UnsupportedOperationException()
    override fun clear() {
        map.clear()
    }

    override fun contains(e: E) = map.containsKey(e)
    override fun isEmpty() = map.isEmpty()

    override fun iterator() = ValueMap.KeysIterator(map)

    override fun remove(e: E): Boolean {
        map.checkIsMutable()
        // A negative index means the key is absent, so the map is left unchanged and false is
        // returned.
        val index = map.findKey(e)
        if (index < 0) {
            return false
        }
        map.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        map.checkIsMutable()
        return super.retainAll(elements)
    }
}
