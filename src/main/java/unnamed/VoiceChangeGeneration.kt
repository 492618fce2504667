package unnamed

/**
 * A voice change generation.
 *
 * @property creationId Voice change generation ID.
 * @property status Generation status.
 * @property family Voice family, if any.
 */
data class VoiceChangeGeneration(
    val creationId: String,
    val status: String,
    val family: String?,
)
