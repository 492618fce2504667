package com.daltarel.freepik.data.remote.freepik.collections

import unnamed.CollectionsStats
import unnamed.JsonFieldName

data class PublicCollectionStatsScheme(
    @JsonFieldName(name = "followers") val followers: Int = 0,
    @JsonFieldName(name = "elements") val elements: Int = 0,
) {
    /**
     * Counts missing from the response default to 0 before mapping.
     */
    fun asDomainModel(): CollectionsStats {
        return CollectionsStats(
            elements = elements
        )
    }
}
