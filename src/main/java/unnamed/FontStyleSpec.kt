package unnamed

/**
 * Describes a font by its weight, style and loading strategy.
 */
interface FontStyleSpec {
    /**
     * Implementations that do not override this get 0.
     */
    val loadingStrategy: Int
        get() = 0

    val style: Int

    val weight: FontWeightSpec

    @ApiMarker
    interface Loader
}
