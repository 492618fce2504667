package unnamed

/** A stock resource's preview image: its address and its width / height ratio. */
data class ImageInfo(
    val url: String,
    val ratio: Float,
) {
    companion object {
        /** No image: an empty url and a ratio of 0. */
        val EMPTY = ImageInfo(url = "", ratio = 0f)
    }
}
