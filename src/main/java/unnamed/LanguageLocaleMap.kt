/*
 * Pairs a guide source with a fixed map from two-letter language codes to locale tags, so "pt"
 * maps to "pt_BR" and an unlisted code such as "en" gets null.
 */
package unnamed

class LanguageLocaleMap(val repository: AgentGuideSource) {

    companion object {
        @JvmField
        val LANGUAGE_TO_LOCALE = mapOf(
            "es" to "es_ES",
            "de" to "de_DE",
            "fr" to "fr_FR",
            "pt" to "pt_BR",
            "it" to "it_IT",
            "ja" to "ja_JP",
            "ko" to "ko_KR",
            "nl" to "nl_NL",
            "pl" to "pl_PL",
            "ru" to "ru_RU",
        )
    }
}
