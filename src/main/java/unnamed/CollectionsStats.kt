/*
 * Carries a single element count as an immutable value with data-class equality.
 */
package unnamed

data class CollectionsStats(
    val elements: Int
)
