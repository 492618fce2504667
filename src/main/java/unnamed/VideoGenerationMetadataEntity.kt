/*
 * Record of one video generation's settings: API, mode, prompt, format and duration fields,
 * optional style, camera and frame references, and a creation time.
 */
package unnamed

data class VideoGenerationMetadataEntity(
    val id: Long,
    val api: String,
    val mode: String,
    val prompt: String,
    val aspectRatio: String,
    val seconds: Int,
    val resolution: String?,
    val style: String?,
    val cameraMotion: String?,
    val startFrameUri: String?,
    val endFrameUri: String?,
    val videoReferences: List<TaggedImageReference>?,
    val durationConfig: String?,
    val createdAt: Long,
    val promptMode: String?
)
