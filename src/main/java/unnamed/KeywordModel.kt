package unnamed

/** A search keyword. */
data class KeywordModel(val title: String)
