/*
 * An immutable voice record whose equality covers every field. Its two language lists are
 * ArrayLists, so their contents can still change after construction.
 */
package unnamed

data class Voice (
    val id: Int,
    val name: String,
    val description: String?,
    val providerId: String,
    val provider: VoiceProvider,
    val gender: VoiceGender,
    val age: VoiceAge,
    val accentId: String?,
    val previewImageUrl: String?,
    val exampleMp3Url: String?,
    val useCases: List<String>,
    val categories: List<String>,
    val isActive: Boolean,
    val index: Int,
    val isFavorite: Boolean,
    val mainLanguages: ArrayList<LanguageCode>,
    val languages: ArrayList<LanguageCode>,
    val elevenLabsVoice: String?,
    val providerRaw: String?
)
