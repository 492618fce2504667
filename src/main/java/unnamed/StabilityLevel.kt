package unnamed

/** Stability presets of the voice-over options, as a value sent to the service. */
enum class StabilityLevel(val value: Float) {
    EXPRESSIVE(0.0f),
    NEUTRAL(0.5f),
    CONSISTENT(1.0f),
}
