/*
 * Inputs for a video modification: prompt, model slug, resolution, source video, optional trim,
 * aspect ratio and folder, and references.
 */
package unnamed

data class VideoModifierInput(
    val prompt: String,
    val modelSlug: String,
    val resolution: String,
    val attachment: VideoSource,
    val trim: VideoTrimRange?,
    val targetedAspectRatio: String?,
    val folderReference: String?,
    val references: List<ReferenceData>
)
