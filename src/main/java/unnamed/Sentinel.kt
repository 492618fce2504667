/*
 * Value holder with one shared EMPTY instance that wraps a new plain Any.
 */
package unnamed

class Sentinel(value: Any) : ValueHolder(value) {
    companion object {
        val EMPTY = Sentinel(Any())
    }
}
