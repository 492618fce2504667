/*
 * Maps collection stats to CollectionsStats, passing on only the element count; followers is
 * parsed but not carried over.
 */
package com.daltarel.freepik.data.remote.freepik.collections

import com.squareup.moshi.Json
import unnamed.CollectionsStats

data class PublicCollectionStatsScheme(
    @Json(name = "followers") val followers: Int = 0,
    @Json(name = "elements") val elements: Int = 0,
) {
    fun asDomainModel(): CollectionsStats {
        return CollectionsStats(
            elements = elements
        )
    }
}
