/*
 * Immutable value naming an asset source by id, compared by value.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class AssetContext(
    val sourceId: String,
)
