package unnamed

object TransformedBoundsCalculator {

    fun transformBounds(item: ContentHolder): ComposeResult {
        val bounds = boundsOf(item, true)
        // Positions are packed into a Long: x in the high 32 bits, y in the low 32 bits
        val topLeft = item.transformPosition(bounds.topLeft())
        val right = bounds.right
        val bottom = bounds.bottom
        // Packed by hand in the same layout as topLeft; the mask stops y's sign bits from
        // overwriting x.
        val bottomRight = item.transformPosition(
            (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
        )
        // Unpacks each corner back to floats, x then y.
        return ComposeResult(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xffffffffL).toInt()),
            Float.fromBits((bottomRight shr 32).toInt()),
            Float.fromBits((bottomRight and 0xffffffffL).toInt())
        )
    }
}
