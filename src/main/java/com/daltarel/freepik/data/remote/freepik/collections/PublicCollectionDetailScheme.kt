/*
 * Maps a public collection payload to CollectionDetail, handing stats and each listed resource to
 * their own asDomainModel mappers.
 */
package com.daltarel.freepik.data.remote.freepik.collections

import com.daltarel.freepik.data.remote.users.collection.CollectionMetaScheme

import com.squareup.moshi.Json
import unnamed.CollectionDetail

data class PublicCollectionDetailScheme(
    @Json(name = "id") private val id: Int,
    @Json(name = "name") private val name: String,
    @Json(name = "description") private val description: String,
    @Json(name = "type") private val type: String,
    @Json(name = "url") private val url: String? = "",
    @Json(name = "meta") private val meta: CollectionMetaScheme?,
    @Json(name = "stats") private val stats: PublicCollectionStatsScheme?,
    @Json(name = "resources") private val resources: List<PublicCollectionResourceScheme>,
) {

    /**
     * A null url becomes an empty string, and a missing meta makes owns true: meta = null gives
     * owns = true, while meta.owns = false keeps false; mapped resources are copied into a new
     * ArrayList.
     */
    fun asDomainModel(): CollectionDetail {
        return CollectionDetail(
            id = id,
            name = name,
            description = description,
            type = type,
            url = url ?: "",
            owns = meta?.owns ?: true,
            stats = stats?.asDomainModel(),
            resources = ArrayList(resources.map { it.asDomainModel() })
        )
    }
}
