/*
 * A Color given by spot name and tint, with an optional external reference.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class SpotColor(val name: String, val tint: Float, val externalReference: String?) : Color
