package unnamed

/** How a detail screen's badge (chip) is drawn: tappable, outlined, or outlined in white. */
enum class BadgeStyle {
    CLICKABLE,
    OUTLINED,
    OUTLINED_WHITE,
}
