/*
 * Holds one process-wide LinkedHashMap, which iterates in insertion order.
 */
package unnamed

object LinkedCacheHolder {
    val cache = LinkedHashMap<Any, Any>()
}
