package unnamed

/** A thumbnail as the app uses it: the image and its preview (both built from one scheme). */
data class ThumbnailInfo(
    val image: ImageInfo,
    val preview: ImageInfo,
)
