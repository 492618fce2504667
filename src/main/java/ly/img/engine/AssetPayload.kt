/*
 * Optional asset content (color, sourceSet, typeface), each defaulting to null, so AssetPayload()
 * holds none.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetPayload(
    val color: AssetColor? = null,
    val sourceSet: List<Source>? = null,
    val typeface: Typeface? = null,
)
