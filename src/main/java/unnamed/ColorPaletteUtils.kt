package unnamed

/**
 * Utility object for color palette operations including bucket mapping,
 * bucket balancing, and hex color parsing.
 */
object ColorPaletteUtils {

    data class Candidate(
        val atom: ColorAtom,
        val hex: String,
        val bucket: String,
        val weight: Float,
        val index: Int
    )

    private val bucketOrder = listOf("primary", "neutral", "accent", "secondary")

    private val bucketIndices = linkedMapOf(
        "primary" to 0,
        "secondary" to 1,
        "accent" to 2,
        "neutral" to 3
    )

    private val bypassSources = setOf("authority_backfill", "image_analysis")

    /**
     * A color is bypassable only when it has no invalid marker, no replacement, and a source in
     * bypassSources.
     */
    fun isBypassable(color: ColorAtom): Boolean =
        color.isInvalid.isNullOrBlank() &&
        color.replacement.isNullOrBlank() &&
        color.source in bypassSources

    /**
     * Parses a hex color string into RGB integer array.
     */
    fun parseHexColor(hex: String): IntArray {
        // Expects six hex digits after an optional '#'. For example, "#FF8000" gives [255, 128,
        // 0]. Shorter input throws StringIndexOutOfBoundsException, and non-hex input throws
        // NumberFormatException.
        val clean = hex.removePrefix("#")
        return intArrayOf(
            clean.substring(0, 2).toInt(16),
            clean.substring(2, 4).toInt(16),
            clean.substring(4, 6).toInt(16)
        )
    }

    /**
     * Maps a bucket alias string to a normalized bucket name.
     */
    fun mapBucketAlias(alias: String): String? = when (alias) {
        "primary" -> "primary"
        "secondary" -> "secondary"
        "accent", "graphic" -> "accent"
        "neutral", "background", "text" -> "neutral"
        else -> null
    }

    /**
     * Returns the weight for a given bucket alias.
     */
    fun bucketWeight(bucket: String): Float? = when (bucket) {
        "primary" -> 1.0f
        "secondary" -> 0.7f
        "accent", "graphic" -> 0.5f
        "neutral", "background", "text" -> 0.3f
        else -> null
    }

    /**
     * Resolves the bucket for a color from its name, falling back to the hint.
     */
    fun resolveBucket(colorName: String?, colorHint: String?): String {
        // A null or blank name becomes empty and falls through to the hint check.
        val normalizedColorName = colorName?.trim()?.lowercase().orEmpty()
        val directBucket = mapBucketAlias(normalizedColorName)
        if (directBucket != null) return directBucket

        // Takes the first token before whitespace or / , ; : . so "accent/dark" gives "accent".
        val inferredBucket = normalizedColorName
            .takeIf(String::isNotEmpty)
            ?.split(separatorPattern, 2)
            ?.firstOrNull()
            .orEmpty()

        mapBucketAlias(inferredBucket)?.let { return it }

        // The "core" hint counts only when the name yields no known bucket.
        if (colorHint?.trim() == "core") return "primary"

        // An unknown name is returned lowercased and forms its own bucket. An empty name becomes
        // "neutral".
        return normalizedColorName.ifEmpty { "neutral" }
    }

    /**
     * Distributes color candidates across buckets for balanced output.
     */
    fun distributeCandidates(maxColors: Int, candidates: List<Candidate>): List<Candidate> {
        // When candidates fit, they are returned unchanged in their original order.
        if (candidates.size <= maxColors) return candidates
        val byBucket = candidates.groupBy { it.bucket }.mapValues { (bucket, values) ->
            if (bucket == "neutral" && values.size > 1) {
                // Sorted by weight, then index. For weights .1 .2 .3 .4 the result is [.3, .2, .1,
                // .4].
                val sorted = values.sortedWith(compareBy<Candidate>({ it.weight }, { it.index })).toMutableList()
                // The first and last of the sorted neutrals go to the end
                val edges = listOf(sorted.removeAt(0), sorted.removeAt(sorted.size - 1))
                sorted.reversed() + edges
            } else {
                values.sortedBy { it.index }
            }
        }
        val cursors = linkedMapOf<String, Int>()
        val ordered = mutableListOf<Candidate>()
        // Unknown buckets first in name order, then every known bucket in fixed order
        val bucketKeys = byBucket.keys.filterNot { it in bucketOrder }.sorted() + bucketOrder
        var remaining = true

        // Round-robin: each pass takes the next candidate from every bucket in key order. For
        // example, primary [a, b] and accent [c] give a, c, b.
        while (remaining) {
            remaining = false
            for (bucket in bucketKeys) {
                val values = byBucket[bucket].orEmpty()
                val cursor = cursors[bucket] ?: 0
                if (cursor < values.size) {
                    ordered += values[cursor]
                    cursors[bucket] = cursor + 1
                    remaining = true
                }
            }
        }

        // Truncating after interleaving keeps the result spread across buckets.
        return ordered.take(maxColors)
    }

    private val hexColorPattern = Regex("^[0-9A-Fa-f]{6}$")
    private val separatorPattern = "[\\s/,;:.]+".toRegex()
}
