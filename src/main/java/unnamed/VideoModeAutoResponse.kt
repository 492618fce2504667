/*
 * Holds one video-mode configuration: API, mode, model, resolution, frame and reference media,
 * allowed aspect ratios and durations, and an optional slug, character, product and audio input.
 */
package unnamed

data class VideoModeAutoResponse(
    val api: String,
    val mode: String,
    val model: String,
    val resolution: String,
    val keys: List<String>,
    val startFrame: RawMedia,
    val endFrame: RawMedia,
    val references: References,
    val aspectRatio: ArrayList<*>,
    val duration: List<Int>,
    val availableDurationRanges: ArrayList<*>,
    val soundEffects: RawMedia,
    val multishot: RawMedia,
    val durationConfig: DurationConfig,
    val slug: String?,
    val character: RawMedia?,
    val product: RawMedia?,
    val audioInput: AudioInput?
)
