package unnamed

/**
 * A text-to-speech model offered by the voice-over feature (`audio/feature/voiceover/features`),
 * as GetVoiceModelsSuspendFunction builds it from the service's model list.
 */
data class VoiceModel(
    val id: String,
    val modelId: String,
    val api: String,
    val name: String,
    val order: Int,
    val premium: Boolean,
    val maxTextLength: Int,
    val capabilities: VoiceModelCapabilities,
    val cost: VoiceModelCost,
    val settings: VoiceModelSettings,
    val isFlash: Boolean,
    val beta: Boolean,
    val new: Boolean,
    val access: VoiceModelAccess = VoiceModelAccess(),
)

/** Whether the user's plan may use the model. */
data class VoiceModelAccess(val restricted: Boolean = false)

/** What a model lets the user tune, with the allowed range of each value. */
data class VoiceModelCapabilities(
    val multiSpeaker: Boolean,
    val supportsEmotion: Boolean,
    val speedControl: Boolean,
    val stabilityControl: Boolean,
    val similarityControl: Boolean,
    val temperatureControl: Boolean,
    val systemInstruction: Boolean,
    val ssml: Boolean,
    val stabilityRange: ClosedFloatingPointRange<Double>,
    val similarityRange: ClosedFloatingPointRange<Double>,
    val speedRange: ClosedFloatingPointRange<Double>,
    val temperatureRange: ClosedFloatingPointRange<Double>,
) {
    companion object {
        val DEFAULT_STABILITY_RANGE = 0.0..1.0
        val DEFAULT_SIMILARITY_BOOST_RANGE = 0.0..1.0
        val DEFAULT_SPEED_RANGE = 0.7..1.2
        val DEFAULT_TEMPERATURE_RANGE = 0.0..2.0
        val DEFAULT = VoiceModelCapabilities(
            false, false, false, false, false, false, false, false,
            DEFAULT_STABILITY_RANGE, DEFAULT_SIMILARITY_BOOST_RANGE, DEFAULT_SPEED_RANGE, DEFAULT_TEMPERATURE_RANGE,
        )
    }
}

/** Credits: baseCost for every started billingUnit characters, unless the model is unlimited. */
data class VoiceModelCost(val baseCost: Int, val billingUnit: Int, val isUnlimited: Boolean) {
    fun creditsFor(textLength: Int): Int =
        if (isUnlimited) 0 else baseCost * maxOf(1, (textLength + billingUnit - 1) / billingUnit)
}

/** The model's default settings, used until the user changes them. */
data class VoiceModelSettings(val stability: Double, val similarityBoost: Double, val speed: Double, val temperature: Double) {
    companion object {
        val DEFAULT = VoiceModelSettings(0.5, 0.2, 1.0, 1.0)
    }
}
