/*
 * Groups the list of fonts that share one typeface name.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class Typeface(
    val name: String,
    val fonts: List<Font>,
)
