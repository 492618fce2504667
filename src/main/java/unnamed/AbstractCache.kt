/*
 * Holds cached entries in an int-keyed map, capacity defaulting 300.
 */
package unnamed

abstract class AbstractCache<T, E : ViewFilterBase> {
    var capacity: Short = 300
    val items: IntKeyHashMap<E>

    init {
        val empty = IntKeyMaps.EMPTY
        items = IntKeyHashMap<E>()
    }
}
