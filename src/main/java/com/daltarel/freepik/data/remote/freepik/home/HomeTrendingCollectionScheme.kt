package com.daltarel.freepik.data.remote.freepik.home

import com.daltarel.freepik.data.remote.users.collection.CollectionMetaScheme
import com.daltarel.freepik.data.remote.users.collections.CollectionCoverScheme
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import com.squareup.moshi.Json
import unnamed.CollectionModel

data class HomeTrendingCollectionScheme(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "cover") val cover: CollectionCoverScheme? = null,
    @Json(name = "type") val type: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "stats") val stats: HomeCollectionStatsScheme? = null,
    @Json(name = "meta") private val meta: CollectionMetaScheme? = null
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
