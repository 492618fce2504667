package unnamed

/**
 * Represents the capabilities and parameter ranges of a specific voice.
 *
 * @property multiSpeaker Whether the voice supports multiple speakers.
 * @property emotionControl Whether the voice supports emotion control.
 * @property speedControl Whether the voice allows adjusting the speaking speed.
 * @property stabilityControl Whether the voice allows adjusting stability.
 * @property similarityBoost Whether the voice allows adjusting similarity boost.
 * @property temperatureControl Whether the voice allows adjusting generation temperature.
 * @property systemInstruction Whether the voice accepts a system-level instruction.
 * @property ssml Whether the voice accepts SSML markup.
 * @property stabilityRange Valid range for the stability parameter.
 * @property similarityRange Valid range for the similarity boost parameter.
 * @property speedRange Valid range for the speed parameter.
 * @property temperatureRange Valid range for the temperature parameter.
 */
data class VoiceoverCapabilities(
    val multiSpeaker: Boolean,
    val emotionControl: Boolean,
    val speedControl: Boolean,
    val stabilityControl: Boolean,
    val similarityBoost: Boolean,
    val temperatureControl: Boolean,
    val systemInstruction: Boolean,
    val ssml: Boolean,
    val stabilityRange: ClosedRange<Double>,
    val similarityRange: ClosedRange<Double>,
    val speedRange: ClosedRange<Double>,
    val temperatureRange: ClosedRange<Double>
) {
    /**
     * DEFAULT keeps every range filled even with all flags off, so a caller reading a range never
     * needs a fallback.
     */
    companion object {
        /** Default parameter ranges. */
        private val DEFAULT_STABILITY_RANGE = 0.0..1.0
        /**
         * Has the same bounds as stability; changing one does not change the other.
         */
        private val DEFAULT_SIMILARITY_RANGE = 0.0..1.0
        /**
         * Speed is the only default range that does not start at 0.0; the range is closed, so 0.7
         * and 1.2 both count as inside.
         */
        private val DEFAULT_SPEED_RANGE = 0.7..1.2
        /**
         * Temperature reaches 2.0, twice the upper bound of stability and similarity.
         */
        private val DEFAULT_TEMPERATURE_RANGE = 0.0..2.0

        /** A capability set with every feature disabled. */
        val DEFAULT = VoiceoverCapabilities(
            multiSpeaker = false,
            emotionControl = false,
            speedControl = false,
            stabilityControl = false,
            similarityBoost = false,
            temperatureControl = false,
            systemInstruction = false,
            ssml = false,
            stabilityRange = DEFAULT_STABILITY_RANGE,
            similarityRange = DEFAULT_SIMILARITY_RANGE,
            speedRange = DEFAULT_SPEED_RANGE,
            temperatureRange = DEFAULT_TEMPERATURE_RANGE
        )
    }
}
