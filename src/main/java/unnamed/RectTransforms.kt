/*
 * Maps a layout's bounding rectangle through transform and returns a BoundsRect built from two
 * transformed corners.
 */
package unnamed

object RectTransforms {
    @JvmStatic
    fun LayoutCoords.transformRect(): BoundsRect {
        val reusableRect = LayoutBounds.boundingRect(this, true)
        // Points are packed into a Long as Float bit patterns, with x in the high 32 bits and y in
        // the low 32.
        val topLeft = transform(reusableRect.packedOrigin)
        // Adds width to x and height to y to reach the opposite corner. For example, origin (10,
        // 20) with size 30x40 packs (40, 60).
        val topRight = transform(
            ((Float.fromBits((reusableRect.packedOrigin shr 32).toInt()) + reusableRect.width)
                .toRawBits().toLong() shl 32) or
                ((Float.fromBits((reusableRect.packedOrigin and 0xFFFFFFFFL).toInt()) + reusableRect.height)
                    .toRawBits().toLong() and 0xFFFFFFFFL)
        )
        // Unpacks left and top from the first transformed corner, and right and bottom from the
        // second.
        return BoundsRect(
            Float.fromBits((topLeft shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
            Float.fromBits((topRight shr 32).toInt()),
            Float.fromBits((topRight and 0xFFFFFFFFL).toInt()),
        )
    }
}
