/*
 * Lookup tables and rules for text-to-speech models, keyed by model id strings. providerOf maps a
 * model id to its provider. filterByProvider combines that with modelsByProvider to decide whether
 * a voice fits a model.
 */
package unnamed

/** Modelos TTS agrupados por proveedor y reglas asociadas. */
object TtsModelRegistry {
    val modelsByProvider: Map<String, Set<String>> = mapOf(
        "elevenlabs" to setOf("eleven_turbo_v2_5", "eleven_v3", "elevenlabs"),
        "google" to setOf("gemini_v2_5_pro", "gemini_v3_1_flash_tts", "google"),
        "elevenlabs_pepsi" to setOf("elevenlabs_pepsi")
    )

    val supportedVoiceModels = setOf("eleven_v3", "gemini_v2_5_pro", "gemini_v3_1_flash_tts")

    val ttsModelsWithPepsi = setOf(
        "eleven_v3",
        "gemini_v2_5_pro",
        "gemini_v3_1_flash_tts",
        "elevenlabs_pepsi_v3"
    )

    val turboModels = setOf("eleven_turbo_v2_5", "eleven_v3")
    val eleven3PepsiModels = setOf("eleven_v3", "elevenlabs_pepsi_v3")
    val pepsiV3Models = setOf("eleven_v3", "elevenlabs_pepsi_v3")

    fun timeoutFor(model: String, baseTimeoutEnabled: Boolean): Int {
        // With the base timeout off, every model gets 500. Otherwise, for example, "eleven_v3"
        // gets 5000 and any unlisted id falls through to 40000.
        if (!baseTimeoutEnabled) return 500
        return when (model) {
            "eleven_v3" -> 5000
            "gemini_v2_5_pro" -> 5000
            "gemini_v3_1_flash_tts" -> 5000
            "elevenlabs_pepsi_v2" -> 10000
            "elevenlabs_pepsi_v3" -> 3000
            else -> 40000
        }
    }

    /**
     * Devuelve la voz si es compatible con el proveedor del modelo, o null si no lo es;
     * si el modelo no tiene proveedor conocido, la devuelve tal cual.
     */
    fun filterByProvider(khd1: VoiceModel, wcd1: Voice?): Voice? {
        // Unknown model ids, and providers missing from modelsByProvider, let the voice through
        // unchanged, null included.
        val provider = providerOf(khd1.id) ?: return wcd1
        val allowed = modelsByProvider[provider] ?: return wcd1
        // For example, model "eleven_v3" gives provider "elevenlabs", so a voice whose providerRaw
        // is "google" returns null.
        return if (wcd1 == null || wcd1.providerRaw !in allowed) null else wcd1
    }

    fun providerOf(s: String): String? =
        when (s) {
            "eleven_v3" , "eleven_turbo_v2_5" -> "elevenlabs"
            "gemini_v2_5_pro" , "gemini_v3_1_flash_tts" -> "google"
            "elevenlabs_pepsi_v3" , "elevenlabs_pepsi_v2" -> "elevenlabs_pepsi"
            else -> null
        }

    /**
     * True if the model is flagged restricted or its id is in supportedVoiceModels.
     */
    fun isRestricted(khd1: VoiceModel): Boolean =
        khd1.access.restricted || khd1.id in supportedVoiceModels
}
