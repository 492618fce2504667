/*
 * Holds one page of found assets, its page number and the total count; nextPage defaults to -1.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class FindAssetsResult(
    val assets: List<Asset>,
    val currentPage: Int,
    val nextPage: Int = -1,
    val total: Int,
)
