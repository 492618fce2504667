/*
 * Size, emptiness and clear delegate to the backing map; clearing this set empties that map.
 */
package unnamed

abstract class MapKeySetView2<K, V, E>(private val map: l8b<K, V>) :
    MutableSet<E> {
    override fun clear() {
        map.clear()
    }

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
}
