package com.daltarel.freepik.data.remote.freepik.home

import com.daltarel.freepik.data.remote.users.collection.CollectionMetaScheme
import com.daltarel.freepik.data.remote.users.collections.CollectionCoverScheme
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import unnamed.CollectionModel
import unnamed.JsonFieldName

data class HomeTrendingCollectionScheme(
    @JsonFieldName(name = "id") val id: Int = 0,
    @JsonFieldName(name = "name") val name: String = "",
    @JsonFieldName(name = "description") val description: String = "",
    @JsonFieldName(name = "cover") val cover: CollectionCoverScheme? = null,
    @JsonFieldName(name = "type") val type: String = "",
    @JsonFieldName(name = "url") val url: String = "",
    @JsonFieldName(name = "stats") val stats: HomeCollectionStatsScheme? = null,
    @JsonFieldName(name = "meta") private val meta: CollectionMetaScheme? = null
) {
    /**
     * A missing cover still yields a one-element thumbnail list holding an empty string, not an
     * empty list. Only an explicit owns == false marks the collection as followed; a missing meta
     * or owns counts as owned.
     */
    fun asDomainModel(): CollectionModel {
        return CollectionModel(
            id = id,
            name = name,
            description = description,
            previews = listOf(cover?.small ?: ""),
            type = type,
            ownership = if (meta?.owns == false) CollectionOwnership.FOLLOWED else CollectionOwnership.OWNED,
            stats = stats?.asDomainModel(),
            isPremium = meta?.premium ?: false
        )
    }
}
