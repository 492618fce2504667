/*
 * Holds a parsed collection detail response and converts it into the domain CollectionDetail,
 * filling in defaults for the optional parts.
 */
package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.users.collections.CollectionStatsScheme
import com.squareup.moshi.Json
import unnamed.CollectionDetail

data class CollectionDetailScheme(
    @Json(name = "id")
    private val id: Int,
    @Json(name = "name")
    private val name: String,
    @Json(name = "description")
    private val description: String,
    @Json(name = "type")
    private val type: String,
    @Json(name = "url")
    private val url: String? = "",
    @Json(name = "meta")
    private val meta: CollectionMetaScheme?,
    @Json(name = "stats")
    private val stats: CollectionStatsScheme?,
    @Json(name = "resources")
    private val resources: List<CollectionResourceScheme>,
)  {
    /**
     * A null url becomes an empty string and a missing meta block counts as owned (true); each
     * resource is mapped one by one into a new ArrayList.
     */
    fun asDomainModel(): CollectionDetail = CollectionDetail(
        id,
        name,
        description,
        type,
        url.orEmpty(),
        meta?.owns ?: true,
        stats?.asDomainModel(),
        ArrayList(resources.map { it.asDomainModel() })
    )
}
