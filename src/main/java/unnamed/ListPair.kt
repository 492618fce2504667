package unnamed

/**
 * [ListPairBase] whose [hasFlag] is always set.
 */
internal class ListPair(
    items: List<Any>,
    emptyReason: List<Any>,
) : ListPairBase(items, emptyReason) {
    /**
     * This is fixed at true for every instance and never comes from the constructor.
     */
    val hasFlag: Boolean = true
}
