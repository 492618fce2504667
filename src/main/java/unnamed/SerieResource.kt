package unnamed

/**
 * As a data class, equality and hashCode cover id, title and image.
 */
data class SerieResource(
    val id: Int,
    val title: String,
    val image: ImageInfo,
) {
    private companion object {
        init {
            // An empty resource is built once when the class is loaded
            SerieResource(
                id = 0,
                title = "",
                image = ImageInfo.EMPTY,
            )
        }
    }
}
