/*
 * Mutable holder pairing a key with its main-axis size.
 */
package unnamed

class CachedItem {
    var key: Any? = null
    var mainAxisSize: Int = 0

    override fun toString(): String {
        return "CachedItem(key=$key, mainAxisSize=$mainAxisSize)"
    }

    companion object
}
