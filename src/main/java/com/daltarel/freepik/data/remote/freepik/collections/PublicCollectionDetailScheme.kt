package com.daltarel.freepik.data.remote.freepik.collections

import com.daltarel.freepik.data.remote.users.collection.CollectionMetaScheme

import unnamed.JsonFieldName
import unnamed.CollectionDetail

/**
 * Detail of a public collection as received, with resources and optional meta and stats.
 */
data class PublicCollectionDetailScheme(
    @JsonFieldName(name = "id") private val id: Int,
    @JsonFieldName(name = "name") private val name: String,
    @JsonFieldName(name = "description") private val description: String,
    @JsonFieldName(name = "type") private val type: String,
    @JsonFieldName(name = "url") private val url: String? = "",
    @JsonFieldName(name = "meta") private val meta: CollectionMetaScheme?,
    @JsonFieldName(name = "stats") private val stats: PublicCollectionStatsScheme?,
    @JsonFieldName(name = "resources") private val resources: List<PublicCollectionResourceScheme>,
) {

    /**
     * A null url becomes an empty string. Without meta the collection counts as owned (owns =
     * true). Absent stats stay null.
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
