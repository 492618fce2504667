package unnamed

/** A colour look-up table the adjust tool offers: its id, name, category and thumbnails. */
data class LutPreset(
    val id: Int,
    val name: String?,
    val category: String?,
    val thumbnailUrl: String?,
    val luttedThumbnailUrl: String?,
)
