/*
 * Gives a layout's size and scale; getPadding packs 48f twice into one Long.
 */
package unnamed

interface LayoutSpec {
    fun getWidth(): Long
    fun getHeight(): Long
    fun getScale(): Float

    fun getOffsetScale(): Float = 2f
    fun getPadding(): Long = androidx.compose.ui.util.packFloats(48.0f, 48.0f)
    fun getMaxSize(): Float = Float.MAX_VALUE
    fun getCornerRadius(): Float = 16f
}
