/*
 * Mutable integer width and height, both zero until assigned.
 */
package unnamed

class Dimensions {
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0
}
