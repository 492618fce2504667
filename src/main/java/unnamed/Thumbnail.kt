/*
 * Pairs an optional small and large thumbnail image; either may be absent.
 */
package unnamed

data class Thumbnail(
    val small: ThumbnailImage? = null,
    val large: ThumbnailImage? = null
)
