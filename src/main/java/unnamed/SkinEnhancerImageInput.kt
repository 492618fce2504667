/*
 * An immutable set of skin-enhancer settings: the source, the version, three integer strengths,
 * the optimization and two optional references.
 */
package unnamed

data class SkinEnhancerImageInput(
  val source: EditSource,
  val version: SkinEnhancerVersion,
  val sharpen: Int,
  val smartGrain: Int,
  val skinDetail: Int,
  val optimization: SkinEnhancerOptimization,
  val reusedFamily: String?,
  val folderReference: String?,
)
