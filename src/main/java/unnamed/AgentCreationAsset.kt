/*
 * Pairs a required url string with a thumbnail url that may be null.
 */
package unnamed

internal data class AgentCreationAsset(
    val url: String,
    val thumbnailUrl: String?,
)
