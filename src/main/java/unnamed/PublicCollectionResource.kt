// Written from its callers: PublicCollectionResourceScheme.asDomainModel (the last flag is passed unnamed; named as CollectionResource's last field).
package unnamed

data class PublicCollectionResource(
    val id: Int,
    val title: String,
    val licenseType: String,
    val image: ImageModel,
    val author: AuthorModel,
    val isAiGenerated: Boolean,
)
