package unnamed

object AspectRatios2 {
    /**
     * Keys are "W:H" strings matched exactly, each with a distinct code from 1 to 13.
     */
    val ASPECT_RATIOS =
        mapOf(
            "1:1" to 1,
            "16:9" to 2,
            "9:16" to 3,
            "2:3" to 4,
            "3:4" to 5,
            "1:2" to 6,
            "2:1" to 7,
            "4:5" to 8,
            "3:2" to 9,
            "4:3" to 10,
            "21:9" to 11,
            "9:21" to 12,
            "5:4" to 13,
        )
}

/**
 * A null or empty key returns null without searching. Otherwise the first exact string match wins.
 */
fun List<AspectRatioModel>.findByRatio(ratioKey: String?): AspectRatioModel? =
    ratioKey?.takeIf { it.isNotEmpty() }?.let { targetRatio ->
        find { it.ratio == targetRatio }
    }

/**
 * Returns null only for a null or empty list. Otherwise first() guarantees a result.
 */
fun List<AspectRatioModel>?.findWithFallback(
    primaryKey: String?,
    secondaryKey: String?,
): AspectRatioModel? =
    if (this == null || isEmpty()) null else {
        // Try primary selection
        findByRatio(primaryKey)
            ?: // Try secondary selection
            findByRatio(secondaryKey)
            ?: // Fallback to 16:9
            findByRatio("16:9")
            ?: // Final fallback to the first entry
            first()
    }

/** Another name the code uses for [AspectRatio2]. */
typealias AspectRatioModel = AspectRatio2
