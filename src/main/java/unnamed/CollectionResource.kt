package unnamed

/** One resource of a user collection; typeClass is "premium" or "freemium". */
data class CollectionResource(
    val id: Int,
    val name: String,
    val typeClass: String,
    val preview: ImageInfo,
    val author: AuthorModel,
    val isAiGenerated: Boolean,
)
