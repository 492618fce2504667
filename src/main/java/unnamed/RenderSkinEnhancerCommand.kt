/*
 * Immutable inputs for one skin enhancer render; the nullable fields may be left unset, and the
 * rest are required.
 */
package unnamed

internal data class RenderSkinEnhancerCommand(
    val inputImageRef: String,
    val version: SkinEnhancerVersion,
    val sharpen: Int,
    val smartGrain: Int,
    val skinDetail: Int?,
    val optimizedFor: SkinEnhancerOptimization?,
    val family: String?,
    val previous: Long?,
    val folderReference: String?,
)
