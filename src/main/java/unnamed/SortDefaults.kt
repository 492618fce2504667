package unnamed

/**
 * Fixed defaults: sans-serif as both default and fallback key, plus three ordered weights.
 */
internal object SortDefaults {
    val defaultSortKey = FontFamilies.sansSerif
    val fallbackSortKey = defaultSortKey

    val primarySortOrder = FontWeight.Bold
    val secondarySortOrder = FontWeight.MediumWeight
    val tertiarySortOrder = FontWeight.Regular
}
