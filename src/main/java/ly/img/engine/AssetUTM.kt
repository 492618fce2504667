/*
 * Holds an asset's UTM source and medium, either of which may be null.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetUTM(
    val source: String?,
    val medium: String?,
)
