package unnamed

// Data class for voice change parameters
data class VoiceChangeParams(
    val audioUrl: String,
    val voiceId: Int,
    val isCloned: Boolean,
    val stability: Double = 0.5,
    val similarityBoost: Double = 0.75,
    val outputFormat: String
)
