package unnamed

object FormattingHelper {
    // Null when the text is not a whole number.
    fun parseLong(text: String): Long? = text.trim().toLongOrNull()
}
