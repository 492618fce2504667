package unnamed

/** One emoji of the picker: its character(s) and the words a search matches it by. */
data class Emoji(
    val value: String,
    val keywords: List<String>,
) {
    /** [keywords] as one space-separated string, as the catalog lists them. */
    constructor(value: String, keywords: String) : this(value, keywords.split(' ').filter { it.isNotBlank() })
}
