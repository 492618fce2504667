package unnamed

/** A language a voice speaks: its code, display name and region (null when the API gives none). */
data class LanguageCode(
    val code: String,
    val name: String,
    val region: String?,
)
