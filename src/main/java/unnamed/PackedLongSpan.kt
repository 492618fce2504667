/*
 * A placeable that only records a size. Its constructor packs width and height into one Long, and
 * its placement methods change nothing.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasureScope

class PackedLongSpan(private val variant: Byte, width: Int, height: Int) : Placeable() {
    /**
     * Masking the height keeps a negative height from filling the high bits; for example, width 2
     * and height 3 pack to 0x0000000200000003.
     */
    init {
        // Width goes in the high 32 bits, height in the low 32 bits
        setMeasuredSize((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
    }

    /**
     * Returns Int.MIN_VALUE whatever the scope.
     */
    override fun get(scope: MeasureScope) = Int.MIN_VALUE

    private fun updateFrame(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
    }

    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
    }

    private fun resetFrame(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
    }
}
