package com.daltarel.freepik.data.remote.users.collection

import com.daltarel.freepik.data.remote.users.collections.CollectionStatsScheme
import unnamed.CollectionDetail
import unnamed.JsonFieldName

data class CollectionDetailScheme(
    @JsonFieldName(name = "id")
    private val id: Int,
    @JsonFieldName(name = "name")
    private val name: String,
    @JsonFieldName(name = "description")
    private val description: String,
    @JsonFieldName(name = "type")
    private val type: String,
    @JsonFieldName(name = "url")
    private val url: String? = "",
    @JsonFieldName(name = "meta")
    private val meta: CollectionMetaScheme?,
    @JsonFieldName(name = "stats")
    private val stats: CollectionStatsScheme?,
    @JsonFieldName(name = "resources")
    private val resources: List<CollectionResourceScheme>,
)  {
    /**
     * A null url becomes an empty string. Without meta the collection counts as owned, so owns
     * defaults to true. Without stats the domain stats are null. Resources keep their order.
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
