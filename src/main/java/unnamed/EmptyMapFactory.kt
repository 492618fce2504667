/*
 * Offers a shared MapHolder built with 0, and fresh null-built ones.
 */
package unnamed

object EmptyMapFactory {
    val emptyMap: MapHolder<Any?> = MapHolder<Any?>(0)

    fun <K> newMap(): MapHolder<K> {
        return MapHolder<K>(null)
    }
}
