/*
 * Decodes a collection's follower and element counts, each defaulting to 0 when absent.
 */
package com.daltarel.freepik.data.remote.freepik.home

import com.squareup.moshi.Json
import unnamed.CollectionsStats

data class HomeCollectionStatsScheme(
    @Json(name = "followers") val followers: Int = 0,
    @Json(name = "elements") val elements: Int = 0
) {
    fun asDomainModel(): CollectionsStats {
        // Only the element count reaches CollectionsStats, and followers is dropped.
        return CollectionsStats(this.elements)
    }
}
