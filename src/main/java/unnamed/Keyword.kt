package unnamed

data class Keyword(
    val title: String,
) {
    /**
     * Only title is copied; other KeywordView fields keep their defaults.
     */
    fun toBuilder(): KeywordView = KeywordView().also { it.title = title }
}
