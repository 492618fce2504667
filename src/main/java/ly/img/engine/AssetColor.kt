package ly.img.engine

import androidx.annotation.Keep

@Keep
sealed interface AssetColor {
    /**
     * Only RGB and CMYK implement this, so a `when` over a Representation needs just those two
     * branches.
     */
    @Keep
    sealed interface Representation : AssetColor

    /**
     * An RGB (red, green and blue) color value.
     *
     * @property r The intensity of the red component.
     * @property g The intensity of the green component.
     * @property b The intensity of the blue component.
     */
    @Keep
    data class RGB(val r: Float, val g: Float, val b: Float) : Representation

    /**
     * A CMYK (cyan, magenta, yellow and black) color value.
     *
     * @property c The intensity of the cyan component.
     * @property m The intensity of the magenta component.
     * @property y The intensity of the yellow component.
     * @property k The intensity of the black component.
     */
    @Keep
    data class CMYK(val c: Float, val m: Float, val y: Float, val k: Float) :
        Representation

    /**
     * SpotColor is not a Representation, so its representation is always RGB or CMYK, never
     * another spot color.
     */
    @Keep
    data class SpotColor(
        val name: String,
        val representation: Representation,
        val externalReference: String? = null,
    ) : AssetColor
}
