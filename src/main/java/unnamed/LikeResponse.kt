/*
 * Pairs a resource number with whether it is liked.
 */
package unnamed

data class LikeResponse(
    val resource: Int,
    val liked: Boolean,
)
