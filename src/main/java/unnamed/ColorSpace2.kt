package unnamed

/**
 * A color space: its name, color model and id (-1 for a space that cannot be packed into a
 * color), with the range of each component. Colors in sRGB pack as 8-bit ARGB.
 */
abstract class ColorSpace2(val name: String, val model: Long, val id: Int) {

    /** Only the sRGB space answers true. */
    open fun isSrgb(): Boolean = false

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float
}
