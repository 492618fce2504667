package unnamed

/** A style the user picked on the style selector; styles are picked by name. */
data class StyleSelection(val name: String)
