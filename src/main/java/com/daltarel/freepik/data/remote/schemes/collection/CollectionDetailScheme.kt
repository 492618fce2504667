package com.daltarel.freepik.data.remote.schemes.collection

import collection.CollectionDetailDomain
import com.daltarel.freepik.data.remote.schemes.collections.CollectionStatsScheme
import fk.j_2

data class CollectionDetailScheme(
    @j_2(name = "id") private val id: Int,
    @j_2(name = "name") private val name: String,
    @j_2(name = "description") private val description: String,
    @j_2(name = "type") private val type: String,
    @j_2(name = "url") private val url: String? = "",
    @j_2(name = "meta") private val meta: CollectionMetaScheme?,
    @j_2(name = "stats") private val stats: CollectionStatsScheme?,
    @j_2(name = "resources") private val resources: List<CollectionResourceScheme>
) {

    /**
     * A null url becomes an empty string, and absent meta counts the collection as allowed.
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
                // Every resource takes the collection's owns flag, so all items share one
                // isAllowed value.
                it.asDomainModel(meta?.owns ?: true)
            }
        )
}
