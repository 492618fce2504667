/*
 * A lazy-list item provider with a single interval: count items whose keys and composable content
 * come from the given lambdas by index.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemProvider(
    @JvmField val content: @Composable (ItemScope, Int) -> Unit,
    @JvmField val key: (Int) -> Any,
    count: Int,
) : IntervalProvider<KeyedContentItem>() {

    @JvmField val segments: MutableIntervals = MutableIntervals(2)

    init {
        // Adding the segment here means the intervals are complete once construction finishes.
        segments.appendSegment(count, KeyedContentItem(key, content))
    }

    override val intervals: MutableIntervals
        get() = segments
}
