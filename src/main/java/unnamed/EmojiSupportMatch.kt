/*
 * Inline wrapper over an Int code; toString names codes 0, 1 and 2 and labels any other code
 * invalid.
 */
package unnamed

@JvmInline
value class EmojiSupportMatch internal constructor(private val value: Int) {
    override fun toString(): String = when (value) {
        0 -> "EmojiSupportMatch.Default"
        1 -> "EmojiSupportMatch.None"
        2 -> "EmojiSupportMatch.All"
        else -> "Invalid(value=$value)"
    }
}
