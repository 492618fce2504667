package text

/** The text of the search box, as handed to the searcher. */
@JvmInline
value class SearchTerm(val value: String)
