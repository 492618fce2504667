package com.daltarel.freepik.data.remote.freepik.home

import unnamed.CollectionsStats
import unnamed.JsonFieldName

data class HomeCollectionStatsScheme(
    @JsonFieldName(name = "followers") val followers: Int = 0,
    @JsonFieldName(name = "elements") val elements: Int = 0
) {
    /**
     * Only the element count reaches the domain model; followers is dropped.
     */
    fun asDomainModel(): CollectionsStats {
        return CollectionsStats(this.elements)
    }
}
