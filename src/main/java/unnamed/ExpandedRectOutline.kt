package unnamed

object ExpandedRectOutline : OutlineCreator {

    override fun createOutline_Pq9zytI(
        size: Long,
        layoutDirection: Direction,
        density: ScreenDensity
    ): Shape {
        // Extends 30 dp past the left and right edges only. The top stays 0 and the bottom stays
        // at the height.
        val expansionPx = density.dpToPx(30.0f)

        // The size packs the width in its high 32 bits and the height in its low 32 bits
        return Shape.RectShape(FloatRect(
            -expansionPx,
            0f,
            Float.fromBits((size shr 32).toInt()) + expansionPx,
            Float.fromBits((size and 0xffffffffL).toInt())
        ))
    }
}
