package unnamed

/** Pairs a slot source with a listener; equal when the targets match and the listener is the same instance. */
class StateSelector(
    val source: CarouselItemSlots,
    val listener: (SlotState) -> Unit,
) : CategoryProvider {
    override val category: Any? = source.target

    /**
     * Listeners are compared by identity. Two selectors with equal targets but different lambda
     * instances are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is StateSelector) return false
        return source.target == other.source.target && listener === other.listener
    }

    /**
     * Uses the same target and listener as equals, so equal selectors hash alike.
     */
    override fun hashCode(): Int = 31 * source.target.hashCode() + listener.hashCode()
}
