/*
 * Carries the parameters of one relight render request, including source and light-transfer
 * references, seed, index and target folder.
 */
package unnamed

data class RenderRelightCommand(
    val family: String,
    val prompt: String,
    val relightMode: RelightMode,
    val sourceRef: String,
    val resolution: String,
    val lightsCount: Int?,
    val lightTransferRef: String?,
    val seed: Int,
    val index: Int,
    val forceCredits: Boolean?,
    val previous: Long?,
    val previousSqid: String?,
    val folderReference: String?,
)
