/*
 * Plain record of one upscale job: its ids, status, result links and expected time.
 */
package unnamed

data class UpscaleGeneration(
   val id: Long,
   val identifier: String,
   val status: String,
   val url: String?,
   val largePreview: String?,
   val expectTime: Int,
)
