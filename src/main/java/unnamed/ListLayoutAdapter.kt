/*
 * Presents a scroll state through the Delegate properties. These give the viewport length on the
 * scroll axis, the total content padding, and scroll positions in units where each item index
 * counts as 500. animate jumps straight to an item.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

internal class ListLayoutAdapter(private val envelopeState: GridScrollState) : Delegate {
    override val delay: Int
        get() = when (envelopeState.layoutInfo.orientation) {
            // Vertical takes the low 32 bits of viewportSize, and any other orientation takes the
            // high 32 bits.
            Orientation.Vertical -> envelopeState.layoutInfo.viewportSize.toUInt().toInt()
            else -> (envelopeState.layoutInfo.viewportSize shr 32).toInt()
        }

    override val repeatCount: Int
        get() = envelopeState.layoutInfo.afterContentPadding + envelopeState.layoutInfo.beforeContentPadding

    // Each item index counts as 500 units of offset.
    override val startValue: Float
        get() {
            val index = envelopeState.firstVisibleItemIndex
            val offset = envelopeState.firstVisibleItemScrollOffset
            return when {
                // Index 2 at offset 30 gives 1130 while forward scrolling is possible, against an
                // endValue of 1030.
                envelopeState.canScrollForward -> index * 500 + offset + 100f
                else -> (index * 500 + offset).toFloat()
            }
        }

    override val endValue: Float
        get() = (envelopeState.firstVisibleItemIndex * 500 + envelopeState.firstVisibleItemScrollOffset).toFloat()

    override val interpolator: GridCells
        get() = GridCells(-1, -1)

    override suspend fun animate(times: Int) {
        // Scrolls to item index times with zero offset, without animation.
        envelopeState.scrollToItem(times, 0)
    }
}
