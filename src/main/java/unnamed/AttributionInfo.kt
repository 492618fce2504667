package unnamed

/** The attribution a resource asks for: the text to show and the link it points to. */
data class AttributionInfo(
    val link: String,
    val text: String,
)
