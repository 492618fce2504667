/*
 * Holds one list of ConditionRule per option, plus a map from a string key to a rule list, and
 * gives the class value semantics. Equality, hash code and string form all walk the same nine
 * fields in the same order. EMPTY is one shared instance with every collection empty. Any other
 * instance whose nine collections are all empty also reports isEmpty and compares equal to EMPTY.
 */
package unnamed

class ModeConstraints(
    val smartPrompt: List<ConditionRule>,
    val aspectRatio: List<ConditionRule>,
    val resolution: List<ConditionRule>,
    val numberOfImages: List<ConditionRule>,
    val colorPalette: List<ConditionRule>,
    val unlimitedMode: List<ConditionRule>,
    val negativePrompt: List<ConditionRule>,
    val seed: List<ConditionRule>,
    val referenceTypes: Map<String, List<ConditionRule>>,
) {
    /**
     * Checks only the outer collections. A referenceTypes map that holds the key "x" mapped to an
     * empty list still counts as non-empty, so isEmpty is false.
     */
    val isEmpty: Boolean
        get() = smartPrompt.isEmpty() && aspectRatio.isEmpty() &&
            resolution.isEmpty() && numberOfImages.isEmpty() &&
            colorPalette.isEmpty() && unlimitedMode.isEmpty() &&
            negativePrompt.isEmpty() && seed.isEmpty() &&
            referenceTypes.isEmpty()

    /**
     * Lists compare element by element in order, so the same rules in a different order are
     * unequal. The map compares by its entries, regardless of iteration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeConstraints) return false
        return smartPrompt == other.smartPrompt &&
            aspectRatio == other.aspectRatio &&
            resolution == other.resolution &&
            numberOfImages == other.numberOfImages &&
            colorPalette == other.colorPalette &&
            unlimitedMode == other.unlimitedMode &&
            negativePrompt == other.negativePrompt &&
            seed == other.seed &&
            referenceTypes == other.referenceTypes
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31 over the same fields that equals uses, so equal
        // instances hash equally. Int overflow wraps silently, which is harmless for a hash.
        var r = smartPrompt.hashCode()
        r = 31 * r + aspectRatio.hashCode()
        r = 31 * r + resolution.hashCode()
        r = 31 * r + numberOfImages.hashCode()
        r = 31 * r + colorPalette.hashCode()
        r = 31 * r + unlimitedMode.hashCode()
        r = 31 * r + negativePrompt.hashCode()
        r = 31 * r + seed.hashCode()
        r = 31 * r + referenceTypes.hashCode()
        return r
    }

    override fun toString(): String {
        return "ModeConstraints(" +
            "smartPrompt=$smartPrompt, " +
            "aspectRatio=$aspectRatio, " +
            "resolution=$resolution, " +
            "numberOfImages=$numberOfImages, " +
            "colorPalette=$colorPalette, " +
            "unlimitedMode=$unlimitedMode, " +
            "negativePrompt=$negativePrompt, " +
            "seed=$seed, " +
            "referenceTypes=$referenceTypes" +
            ")"
    }

    companion object {
        /**
         * Shared instance with every collection empty; its isEmpty is true.
         */
        val EMPTY = ModeConstraints(
            smartPrompt = emptyList(),
            aspectRatio = emptyList(),
            resolution = emptyList(),
            numberOfImages = emptyList(),
            colorPalette = emptyList(),
            unlimitedMode = emptyList(),
            negativePrompt = emptyList(),
            seed = emptyList(),
            referenceTypes = emptyMap(),
        )
    }
}
