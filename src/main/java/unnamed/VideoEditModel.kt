/*
 * A video editing model with a per-second credit cost and optional limits on duration, file size
 * and prompt length.
 */
package unnamed

data class VideoEditModel(
    val id: String,
    val model: String,
    val name: String,
    val creditsPerSecond: Int,
    val resolutions: List<VideoEditResolution>?,
    val isDefault: Boolean,
    val minAllowedSeconds: Int?,
    val maxAllowedSeconds: Int?,
    val maxFileSize: Int?,
    val maxPromptLength: Int?
)
