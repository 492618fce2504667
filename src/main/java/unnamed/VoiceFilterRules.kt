package unnamed

import java.util.Locale

/** Rules the voices modal applies when it builds its list. */
object VoiceFilterRules {
    /** Failed clones are not listed; the others show, still-processing ones with a loader. */
    val visibleStatuses: Set<VoiceStatus> =
        setOf(VoiceStatus.PENDING, VoiceStatus.PROCESSING, VoiceStatus.COMPLETED)

    /** A readable name for an accent the accents list does not know: "british_english" -> "British English". */
    fun accentName(accentId: String): String =
        accentId.split('_', '-', ' ').filter { it.isNotBlank() }
            .joinToString(" ") { part -> part.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

    /** A null language matches every voice; otherwise the voice must speak it, main languages included. */
    fun matchesLanguage(language: String?, mainLanguages: List<String>, languages: List<String>): Boolean =
        language == null || mainLanguages.any { it.equals(language, true) } || languages.any { it.equals(language, true) }
}
