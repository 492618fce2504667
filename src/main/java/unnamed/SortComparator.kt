/*
 * Holds several comparators in one class, chosen by kind, and each one casts both arguments to the
 * type it expects. They order by bounds, scheme order fields, score, pair value, area, request
 * size and entry order. Any kind above 8 sorts longer text first.
 */
package unnamed

import android.util.Size

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme

class SortComparator(
    private val kind: Byte,
) : Comparator<Any?> {

    /* Specs without an order sort last. */
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind.toInt()) {
            0 -> {
                val leftBounds = (left as BoundedNode).bounds
                val rightBounds = (right as BoundedNode).bounds
                // Edges are compared left, then top, then bottom, then right, and only a tie moves
                // on to the next edge.
                var result = leftBounds.left.compareTo(rightBounds.left)
                if (result == 0) {
                    result = leftBounds.top.compareTo(rightBounds.top)
                    if (result == 0) {
                        result = leftBounds.bottom.compareTo(rightBounds.bottom)
                        if (result == 0) {
                            result = leftBounds.right.compareTo(rightBounds.right)
                        }
                    }
                }
                result
            }

            1 -> {
                // Kinds 1 and 2 run identical code on the scheme's metadata order.
                val leftValue = left.getOrder() ?: Int.MAX_VALUE
                val rightValue = right.getOrder() ?: Int.MAX_VALUE

                compareValues(leftValue, rightValue)
            }

            2 -> {
                val leftValue = left.getOrder() ?: Int.MAX_VALUE
                val rightValue = right.getOrder() ?: Int.MAX_VALUE

                compareValues(leftValue, rightValue)
            }

            3 -> {
                // Uses the restyle order nested under the image editor metadata, where any missing
                // level counts as no order.
                val leftValue = left.getRestyleOrder() ?: Int.MAX_VALUE
                val rightValue = right.getRestyleOrder() ?: Int.MAX_VALUE

                compareValues(leftValue, rightValue)
            }

            // The arguments are swapped, so higher scores come first.
            4 -> compareValues((right as ScoredItem).score, (left as ScoredItem).score)

            // compareValues places a null second value before any non-null one.
            5 -> compareValues((left as ValuePair).second as Int?, (right as ValuePair).second as Int?)

            6 -> {
                val leftSize = left as Size
                // Area is computed as Long so that large sizes do not overflow Int. For example,
                // 50000 by 50000 gives 2500000000.
                val leftArea = leftSize.width.toLong() * leftSize.height
                val rightSize = right as Size
                compareValues(leftArea, rightSize.width.toLong() * rightSize.height)
            }

            7 -> compareValues((left as Request).size, (right as Request).size)

            8 -> compareValues((left as OrderedEntry).order, (right as OrderedEntry).order)

            else -> compareValues((right as TextItem).text.length, (left as TextItem).text.length)
        }
    }

    private fun Any?.getOrder() = (this as AiFeatureScheme).metadata?.order

    private fun Any?.getRestyleOrder() =
        (this as AiFeatureScheme).metadata?.imageEditor?.restyle?.order

    companion object {
        /**
         * The shared default compares by bounds.
         */
        @JvmField
        val DEFAULT = SortComparator(0)
    }
}
