package unnamed

/**
 * One badge (chip) of a detail screen's tags row: its text and style, the image references it
 * stands for (a references badge) and the deeplink a tap opens, if any.
 */
data class DetailBadge(
    val text: String,
    val references: List<Any?>? = null,
    val openDeeplink: String? = null,
    val style: BadgeStyle,
)
