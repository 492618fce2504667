package unnamed

/** A character or product picked as a clip reference, sent by its preview and id. */
data class CatalogItem(
    val id: Long,
    val name: String?,
    val previewUrl: String?,
)
