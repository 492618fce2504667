package com.daltarel.freepik.data.remote.users.collections

import com.squareup.moshi.Json
import unnamed.CollectionsStats

data class CollectionStatsScheme(
    // Total followers
    @Json(name = "total_followers")
    val followers: Int = 0,


    // Total collection elements
    @Json(name = "total_elements")
    val elements: Int = 0,

) {

    /**
     * Only the element count reaches CollectionsStats; followers is parsed but not carried over.
     */
    fun asDomainModel(): CollectionsStats =
        CollectionsStats(
            elements = elements
        )
}
