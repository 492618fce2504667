/*
 * Holds a dislike result: an integer resource and a disliked flag.
 */
package unnamed

data class DislikeResponse(
    val resource: Int,
    val disliked: Boolean,
)
