package unnamed

/**
 * One colour as the palette analysis reports it: where it came from, and the invalid marker or
 * replacement the analysis may have set on it.
 */
data class ColorAtom(
    val source: String?,
    val isInvalid: String?,
    val replacement: String?,
)
