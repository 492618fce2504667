/*
 * Immutable CMYK color with a tint value, one implementation of Color.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class CMYKColor(
    val c: Float,
    val m: Float,
    val y: Float,
    val k: Float,
    val tint: Float
) : Color
