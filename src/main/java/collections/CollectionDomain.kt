// Written from its callers: the older CollectionScheme.asDomainModel.
package collections

import unnamed.CollectionsStats

data class CollectionDomain(
    val id: Int,
    val name: String,
    val description: String,
    val thumbnail: String,
    val type: String,
    val url: String,
    val own: Boolean,
    val stats: CollectionsStats?,
)
