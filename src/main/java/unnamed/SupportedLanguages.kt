package unnamed

/** The languages the app is translated into (ISO 639-1 codes); other locales fall back to English. */
object SupportedLanguages {
    val languageCodes: List<String> = listOf("en", "es", "de", "fr", "pt", "it", "ja", "ko", "nl", "pl", "ru")
}
