package unnamed

/**
 * Pairs the displayed text with its OffsetMapping; neither has a default.
 */
data class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: OffsetMapping,
)
