package unnamed

/**
 * Compares [Comparable] values by their natural order.
 */
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns the shared reverse-order instance rather than wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalOrder
}
