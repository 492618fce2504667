package unnamed

data class Keyword(
    val title: String,
) {
    /**
     * Only title is copied; other KeywordViewItem fields keep their defaults.
     */
    fun toBuilder(): KeywordViewItem = KeywordViewItem().also { it.title = title }
}
