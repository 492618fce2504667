package unnamed

/** One voice-over generation request, as VoiceRepositoryImpl turns it into the request scheme. */
data class VoiceGenerationRequest(
    val prompt: String,
    val voice: Voice,
    val secondVoice: Voice? = null,
    val format: String? = null,
    val options: Options = Options(),
    val speed: Float? = null,
    val pitch: Float? = null,
    val volume: Float? = null,
    val emotion: String? = null,
    val stability: Float? = null,
    val seed: Int? = null,
    val callbackUrl: String? = null,
    /** Reference of the folder the creation is filed under. */
    val creationId: String? = null,
) {
    data class Options(val style: String? = null)
}
