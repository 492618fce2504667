package unnamed

/** A stock resource's preview image: its address and its width / height ratio. */
data class ImageInfo(
    val url: String,
    val ratio: Float,
)
