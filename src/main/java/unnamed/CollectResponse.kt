/*
 * A data class holding a single success flag for a response.
 */
package unnamed

data class CollectResponse(
    val success: Boolean
)
