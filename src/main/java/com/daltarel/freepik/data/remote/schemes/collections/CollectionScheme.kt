/*
 * Moshi-bound collection entry whose fields all have defaults, mapped into CollectionDomain by
 * asDomainModel.
 */
package com.daltarel.freepik.data.remote.schemes.collections

import collections.CollectionDomain
import com.daltarel.freepik.data.remote.schemes.collection.CollectionMetaScheme
import com.squareup.moshi.Json

data class CollectionScheme(
    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "name")
    val name: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "cover")
    val cover: CollectionCoverScheme? = null,

    @Json(name = "type")
    val type: String = "",

    @Json(name = "url")
    val url: String = "",

    @Json(name = "stats")
    val stats: CollectionStatsScheme? = null,

    @Json(name = "meta")
    private val meta: CollectionMetaScheme? = null,
) {
    /**
     * A missing cover gives an empty thumbnail, and stats stay null when absent.
     */
    fun asDomainModel(): CollectionDomain {
        return CollectionDomain(
            id = id,
            name = name,
            description = description,
            thumbnail = cover?.small ?: "",
            type = type,
            url = url,
            own = meta?.owns ?: true,
            stats = stats?.asDomainModel()
        )
    }
}
