package unnamed

/**
 * Density and font scale are fixed at 1, so scaling by either leaves values unchanged.
 */
val UnitDensity = object : DensityConverter {
    override val density: Float
        get() = 1f
    override val fontScale: Float
        get() = 1f
}
