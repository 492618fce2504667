package com.daltarel.freepik.data.remote.users.collections

import unnamed.CollectionsStats
import unnamed.JsonFieldName

/**
 * A missing count defaults to 0.
 */
data class CollectionStatsScheme(
    // Total followers
    @JsonFieldName(name = "total_followers")
    val followers: Int = 0,


    // Total collection elements
    @JsonFieldName(name = "total_elements")
    val elements: Int = 0,

) {

    /**
     * Carries the element count into CollectionsStats.
     */
    fun asDomainModel(): CollectionsStats =
        CollectionsStats(
            elements = elements
        )
}
