/*
 * Cache key for a typeface request, compared field by field over family, weight, style, synthesis
 * and the resource loader cache key. Two keys are equal only when all five match, and hashCode
 * folds the same five fields. toString renders style and synthesis as readable names.
 */
package unnamed

class TypefaceRequestKey(
    val fontFamily: FontFamilies?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypefaceRequestKey) {
            return false
        }
        if (fontFamily != other.fontFamily) {
            return false
        }
        if (fontWeight != other.fontWeight) {
            return false
        }
        // Style and synthesis must both match before the loader cache key is compared at all.
        if (fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis) {
            if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the numeric weight rather than the FontWeight hash, then mixes in style and
        // synthesis, and adds the cache key hash (0 for null).
        val base = ((fontFamily?.hashCode() ?: 0) * 31 + fontWeight.weight) * 31
        val withStyle = IntHashMixer.mixInt(fontStyle, base, 31)
        val withSynthesis = IntHashMixer.mixInt(fontSynthesis, withStyle, 31)
        return withSynthesis + (resourceLoaderCacheKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val style = FontStyleText.describe(fontStyle)
        // Only the values 0, 1, 2 and 65535 get names; any other value prints as Invalid.
        val synthesis = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        val builder = StringBuilder("TypefaceRequest(fontFamily=")
        builder.append(fontFamily)
        builder.append(", fontWeight=")
        builder.append(fontWeight)
        builder.append(", fontStyle=")
        StringBuilderOps.appendFour(builder, style, ", fontSynthesis=", synthesis, ", resourceLoaderCacheKey=")
        return StringBuilderTail.appendAndFinish(builder, resourceLoaderCacheKey, ")")
    }
}
