/*
 * Pairs a color with its stop position along a gradient.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class GradientColorStop(
    val stop: Float,
    val color: Color,
)
