package unnamed

/** Utility to resolve dimensions with units. */
object DimensionResolver {
    /** Returns the pixel value of [dimension], otherwise the smallest or the largest float depending on [unit]. */
    @JvmStatic
    fun resolveDimension(
        dimension: Dimension,
        unit: DimensionUnit,
    ): Float =
        when (dimension) {
            is Dimension.Pixels -> dimension.pixels.toFloat()
            else ->
                when (unit) {
                    // Only pixel dimensions have a value here. Rem gives the smallest positive
                    // float, Em the largest.
                    DimensionUnit.Rem -> Float.MIN_VALUE
                    DimensionUnit.Em -> Float.MAX_VALUE
                }
        }
}
