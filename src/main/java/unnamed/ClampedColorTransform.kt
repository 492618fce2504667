/*
 * Clamps a four-component vector into Oklab ranges and converts the resulting color to the given
 * color space.
 */
package unnamed

class ClampedColorTransform(
    private val colorSpace: ColorSpaceModel,
) : (Vector4) -> ColorValue {

    /**
     * The vector (2, 0.7, -1, 0.3) gives alpha 1, lightness 0.7, first -0.5 and second 0.3.
     */
    override fun invoke(vector: Vector4): ColorValue {
        val lightness = vector.v2.coerceIn(0.0f, 1.0f)
        val first = vector.v3.coerceIn(-0.5f, 0.5f)
        val second = vector.v4.coerceIn(-0.5f, 0.5f)
        val alpha = vector.v1.coerceIn(0.0f, 1.0f)
        return ColorFactory.packColorHalves(lightness, first, second, alpha, ColorSpaceSet.oklab)
            .convert(colorSpace)
    }
}
