/*
 * Wraps a mutable Int location, where Int.MIN_VALUE means no location is set.
 */
package unnamed

class Location(@JvmField var location: Int) {
    val hasLocation: Boolean
        get() = location != Int.MIN_VALUE

    override fun toString(): String {
        return super.toString() + "{ location = " + location + " }"
    }
}
