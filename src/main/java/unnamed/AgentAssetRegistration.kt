/*
 * Holds an asset's identifier and type, with an optional filename and URL.
 */
package unnamed

data class AgentAssetRegistration(
    val identifier: String,
    val type: String,
    val filename: String?,
    val url: String?,
)
