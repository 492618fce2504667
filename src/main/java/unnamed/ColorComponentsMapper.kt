package unnamed

/**
 * Mapper for decomposing a Color into alpha, red, green, blue components
 * Converts color to sRGB first before extracting components
 */
object ColorComponentsMapper : Function1<Color, ColorComponents> {
    override operator fun invoke(value: Color): ColorComponents {
        // Converting first means colors from any other color space yield sRGB channel values
        // rather than their native ones.
        val srgb = value.convert(ColorSpaces.Srgb)
        val red = srgb.red
        val green = srgb.green
        val blue = srgb.blue
        val alpha = srgb.alpha

        return ColorComponents(
            alpha = alpha,
            red = red,
            green = green,
            blue = blue
        )
    }
}
