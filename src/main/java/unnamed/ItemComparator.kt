/*
 * Declares a single-method comparison of two BoundsRect values, with two preset instances in its
 * companion.
 */
package unnamed

internal fun interface ItemComparator {
	fun compareItems(l: BoundsRect, r: BoundsRect): Boolean

	companion object ComparatorConstants {
		val hashCombinerComparator: ItemComparator = HashCombiner2(29)
		val messageFormatterComparator: ItemComparator = ConnectionMessageFormatter(17)
	}
}
