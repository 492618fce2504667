package unnamed

/**
 * Default gradient built from one color and its 40% alpha variant.
 */
object DefaultColors2 {
    /**
     * Built once, on first access to the object, and then shared.
     */
    val defaultGradient = ColorFactory.shiftLeft32(0xFF4286F4).let { color ->
        ColorGradient(
            firstColor = color,
            secondColor = ColorValue.copy(0.4f, color)
        )
    }
}
