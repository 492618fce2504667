package unnamed

/**
 * Immutable snapshot of the Voiceover form.
 *
 * @property script script text.
 * @property speaker1 primary speaker slot, or null when nothing has been picked.
 * @property speaker2 secondary speaker slot, or null when nothing has been picked.
 * @property stability chosen stability preset.
 * @property similarity numeric Similarity.
 * @property speed numeric Speed.
 * @property temperature numeric Temperature.
 * @property outputFormat one of [OutputFormat.values].
 * @property voiceInstructions voice instructions.
 * @property pronunciations ordered pronunciation rules.
 * @property folderRef reference of the target folder, if any.
 */
data class VoiceoverForm(
    val script: String,
    val speaker1: Voice?,
    val speaker2: Voice?,
    val stability: StabilityLevel,
    val similarity: Double,
    val speed: Double,
    val temperature: Double,
    val outputFormat: OutputFormat,
    val voiceInstructions: String,
    val pronunciations: List<PronunciationEntry>,
    val folderRef: String?
)
