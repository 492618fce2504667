package unnamed

/** One rendition of a stock resource's preview image. */
data class ImageModel(
    val id: Int,
    val size: String,
    val ratio: Float?,
    val width: Int,
    val height: Int,
    val url: String,
    val type: String,
)
