/*
 * Moshi-bound per-collection counters, each defaulting to zero when absent.
 */
package com.daltarel.freepik.data.remote.schemes.collections

import unnamed.CollectionsStats
import com.squareup.moshi.Json

data class CollectionStatsScheme(
    @Json(name = "followers")
    val followers: Int = 0,

    @Json(name = "elements")
    val elements: Int = 0,

    @Json(name = "premium")
    val premium: Int = 0,

    @Json(name = "vectors")
    val vectors: Int = 0,

    @Json(name = "photos")
    val photos: Int = 0,

    @Json(name = "psds")
    val psds: Int = 0,

    @Json(name = "icons")
    val icons: Int = 0,

    @Json(name = "selection")
    val selection: Int = 0,
) {
    /**
     * Only elements reaches CollectionsStats, while followers, premium, vectors, photos, psds,
     * icons and selection are parsed but dropped here.
     */
    fun asDomainModel(): CollectionsStats {
        return CollectionsStats(
            elements = elements
        )
    }
}
