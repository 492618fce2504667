package unnamed

/**
 * mapOf keeps insertion order, so providers and models iterate as written. An unknown provider
 * gives null from the outer map.
 */
object AudioModelCatalog {

    /**
     * Display names of the audio models, keyed by provider and then by model id.
     */
    @JvmField
    val PROVIDER_MODELS: Map<String, Map<String, String>> = mapOf(
        "elevenlabs" to mapOf(
            "elevenlabs-sfx-generation" to "ElevenLabs SFX",
            "elevenlabs-music-generation" to "ElevenLabs Music",
            "elevenlabs-music-generation-v2" to "ElevenLabs Music v2",
        ),
        "google" to mapOf(
            "google-lyria" to "Google Lyria",
            "google-lyria-3" to "Lyria 3 Short",
            "google-lyria-3-pro" to "Lyria 3 Long",
        ),
    )
}
