package unnamed

/**
 * Internal representation of animation transition data.
 *
 * @param fade The fade animation data, or `null` if no fade effect applies.
 * @param slide The slide animation data, or `null` if no slide effect applies.
 * @param changeSize The size change animation data, or `null` if no size change effect applies.
 * @param scale The scale animation data, or `null` if no scale effect applies.
 * @param hold Whether the transition is held.
 * @param effectsMap A map of custom effects to apply.
 */
internal data class TransitionData(
    val fade: FadeData? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSize? = null,
    val scale: ScaleState? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any, Any> = emptyMap(),
) {
    /**
     * Uses the same six declared fields that the data-class equals compares, so equal objects
     * always hash the same.
     */
    override fun hashCode(): Int {
        var result = fade?.hashCode() ?: 0
        result = result * 31 + (slide?.hashCode() ?: 0)
        result = result * 31 + (changeSize?.hashCode() ?: 0)
        result = result * 31 + (scale?.hashCode() ?: 0)
        // The veil slot is always empty and hashes as null.
        result = result * 31 * 31 + hold.hashCode()
        result = result * 31 + effectsMap.hashCode()
        return result
    }

    /**
     * Always prints veil=null between scale and hold, matching the empty slot that hashCode also
     * counts.
     */
    override fun toString(): String {
        return "TransitionData(fade=" + fade + ", slide=" + slide + ", changeSize=" + changeSize +
            ", scale=" + scale + ", veil=null, hold=" + hold + ", effectsMap=" + effectsMap + ")"
    }
}
