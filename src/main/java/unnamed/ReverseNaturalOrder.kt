/*
 * Singleton comparator that orders comparables descending by swapping the arguments; reversing it
 * yields NaturalOrderComparator.
 */
package unnamed

import java.util.Comparator

object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
