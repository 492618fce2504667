/*
 * Immutable auto-mode settings. With no arguments it gives a short duration, no aspect ratio or
 * audio, empty strings and lists, and both flags false.
 */
package unnamed

data class ModeAutoConfig(
    val durationConfig: DurationConfig = DurationConfig.Short,
    val aspectRatio: AspectRatio? = null,
    val prompt: String = "",
    val withSoundEffects: Boolean = false,
    val audioUrl: String? = null,
    val references: List<String> = emptyList(),
    val startFrame: String = "",
    val endFrame: String = "",
    val multiShot: Boolean = false,
)
