/*
 * Halves a value read from density's size, packs it with containerSize into one Long position,
 * maps that through localPositionOf, and returns the result's low 32 bits as a Float.
 */
package unnamed

class ScaleByHalfWidth(block: Function2<*, *, *>) : OffsetResolver(block) {
    override fun resolve(
        containerSize: Float,
        density: AudioFileRef,
        layoutDirection: AudioFileRef,
    ): Float {
        // The high 32 bits are read as an int, then halved: 200 gives 100f.
        val halfWidth = ((density.size() shr 32).toInt()) / 2f
        // Packs (halfWidth, containerSize) into one Long, x in the high 32 bits.
        val position = (halfWidth.toRawBits().toLong() shl 32) or
            (containerSize.toRawBits().toLong() and 0xffffffffL)
        return Float.fromBits((layoutDirection.localPositionOf(density, position) and 0xffffffffL).toInt())
    }
}
