/*
 * Holds a collection's JSON detail and converts it, with its stats and resources, into
 * CollectionDetailDomain. The owns flag from meta decides isAllowed both for the collection and
 * for each of its resources.
 */
package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionDetailDomain
import com.daltarel.freepik.data.remote.schemes.collections.CollectionStatsScheme
import com.squareup.moshi.Json

data class CollectionDetailScheme(
    @Json(name = "id") private val id: Int,
    @Json(name = "name") private val name: String,
    @Json(name = "description") private val description: String,
    @Json(name = "type") private val type: String,
    @Json(name = "url") private val url: String? = "",
    @Json(name = "meta") private val meta: CollectionMetaScheme?,
    @Json(name = "stats") private val stats: CollectionStatsScheme?,
    @Json(name = "resources") private val resources: List<CollectionResourceScheme>
) {

    /**
     * A missing url becomes an empty string. A missing meta counts as owned, so with meta null
     * both the collection and every resource get isAllowed true.
     */
    fun asDomainModel(): CollectionDetailDomain =
        CollectionDetailDomain(
            id = id,
            name = name,
            description = description,
            type = type,
            url = url ?: "",
            isAllowed = meta?.owns ?: true,
            stats = stats?.asDomainModel(),
            resources = resources.map {
                it.asDomainModel(meta?.owns ?: true)
            }
        )
}
