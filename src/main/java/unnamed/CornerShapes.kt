/*
 * Builds CornerShapeSet values, either with one size shared by all four corners or with a separate
 * DpCornerSize for each corner. DEFAULT is created once, when the object is first used.
 */
package unnamed

object CornerShapes {

    val DEFAULT: CornerShapeSet = createDefault()

    fun createDefault(): CornerShapeSet {
        val s = ImageGeneratorUtils.createSpacer(50)
        // The same spacer instance fills all four corners.
        return CornerShapeSet(s, s, s, s)
    }

    fun fromRadii(
        bottomEnd: Float,
        bottomStart: Float,
        topEnd: Float,
        topStart: Float
    ): CornerShapeSet {
        return CornerShapeSet(
            DpCornerSize(bottomEnd),
            DpCornerSize(bottomStart),
            DpCornerSize(topEnd),
            DpCornerSize(topStart)
        )
    }

    fun fromRadius(value: Float): CornerShapeSet {
        val r = DpCornerSize(value)
        return CornerShapeSet(r, r, r, r)
    }
}
