package unnamed

/**
 * Groups emojis under one id. The title and tab texts are kept separately.
 */
data class EmojiCategory(
    val id: String,
    val title: String,
    val tab: String,
    val emojis: List<Emoji>
)
