package unnamed

/**
 * Each method takes a Modifier2 and returns the Modifier2 to use afterwards.
 */
interface VectorTransform {
    fun scale(value: Modifier2, image: Float): Modifier2
    fun applyFling(modifier: Modifier2, p: FlingSpec.Params): Modifier2
}
