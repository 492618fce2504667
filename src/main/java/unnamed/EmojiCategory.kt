package unnamed

/**
 * Groups emojis under one id, with the category's name and the emoji shown on its tab.
 */
data class EmojiCategory(
    val id: String,
    val name: String,
    val icon: String,
    val emojis: List<Emoji>
)
