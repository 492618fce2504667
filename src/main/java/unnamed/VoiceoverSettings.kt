/*
 * Holds four voiceover tuning values. DEFAULT sets stability 0.5, similarity boost 0.2, and speed
 * and temperature 1.0.
 */
package unnamed

/**
 * Voiceover settings.
 */
data class VoiceoverSettings(
    val stability: Double,
    val similarityBoost: Double,
    val speed: Double,
    val temperature: Double
) {
    companion object {
        val DEFAULT = VoiceoverSettings(
            stability = 0.5,
            similarityBoost = 0.2,
            speed = 1.0,
            temperature = 1.0
        )
    }
}
