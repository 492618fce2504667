/*
 * Exposes a fixed, read-only list of sixteen emoji strings in a set order, several of them written
 * as escaped UTF-16 surrogate pairs.
 */
package unnamed

object EmojiReactions {
    val emojis: List<String> = listOf(
        "\uD83D\uDC4D",
        "\uD83D\uDC4E",
        "❤\uFE0F",
        "\uD83C\uDF89",
        "\uD83D\uDE02",
        "\uD83D\uDE0D",
        "\uD83E\uDD14",
        "\uD83D\uDC40",
        "\uD83D\uDE80",
        "✅",
        "❌",
        "\uD83D\uDD25",
        "\uD83D\uDCAF",
        "\uD83D\uDE4F",
        "\uD83D\uDC4F",
        "\uD83D\uDE0A"
    )
}
