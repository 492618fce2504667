package unnamed

/** Regex patterns used for parsing SVG markup. */
object SvgPatterns {
    val svgTagPattern = Regex("<svg[^>]*>")
    /**
     * Captures only the number, so width="100px" gives "100". A value such as "50%" does not
     * match.
     */
    val widthAttrPattern = Regex("width=\"([0-9.]+)[a-z]*\"")
    val heightAttrPattern = Regex("height=\"([0-9.]+)[a-z]*\"")
    val viewBoxAttrPattern = Regex("viewBox=\"([^\"]+)\"")

    /** Matches `<polyline` or `<polygon` and captures the `points` attr. */
    val polygonPointsPattern = Regex("<poly(?:line|gon)[^>]*points=\"([^\"]+)\"")

    /** Matches runs of whitespace. */
    val whitespacePattern = Regex("\\s+")
}
