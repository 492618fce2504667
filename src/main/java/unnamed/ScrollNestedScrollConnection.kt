/*
 * Nested-scroll connection for a pager. Before a type-1 scroll, while the pager rests between two
 * pages, it feeds the x part of the packed delta into the pager. That delta is clamped so the
 * pager cannot move past either neighbouring page boundary, and the connection reports what was
 * consumed. A type-2 post-scroll that leaves x unconsumed cancels with CancellationException.
 * Every other path consumes nothing.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

class ScrollNestedScrollConnection(
    val state: PagerScrollState,
    val layoutDirection: Direction,
) : NestedScrollHandler {

    override fun preScroll(type: Int, velocity: Long): Long {
        // The Long packs two floats as raw bits, x in the high 32 and y in the low 32; offsets
        // under 1e-6 count as settled.
        if (type == 1 && abs(state.offsetFraction()) > 1e-6 && abs(Float.fromBits((velocity shr 32).toInt())) > 0f) {
            val pageLayoutInfo = state.layoutInfo()
            val offsetRange = state.offsetFraction() * state.pageSizeWithSpacing()
            var firstPageMaxOffset = offsetRange
            var lastPageMinOffset =
                (pageLayoutInfo.pageSize() + pageLayoutInfo.pageSpacing()) * -sign(state.offsetFraction()) + offsetRange

            // Orders the bounds for coerceIn: fraction 0.25 with 400px per page gives offsetRange
            // 100 and other bound -300, swapped to [-300, 100].
            if (state.offsetFraction() > 0f) {
                firstPageMaxOffset = lastPageMinOffset.also {
                    lastPageMinOffset = firstPageMaxOffset
                }
            }

            val vx = Float.fromBits((velocity shr 32).toInt()).coerceIn(firstPageMaxOffset, lastPageMinOffset)
            // RTL and a reversed layout each flip the sign; when both hold they cancel, which xor
            // captures.
            val consumedX = if ((layoutDirection == Direction.Rtl) xor pageLayoutInfo.isReversed()) {
                state.scrollDelegate.dispatchDelta(vx)
            } else {
                -state.scrollDelegate.dispatchDelta(-vx)
            }

            // Repacks the consumed x into the high bits and returns the incoming y unchanged in
            // the low bits.
            return consumedX.toRawBits().toLong() shl 32 or
                (Float.fromBits((velocity and 0xFFFFFFFFL).toInt()).toRawBits().toLong() and 0xFFFFFFFFL)
        }

        return 0L
    }

    override fun postScroll(type: Int, velocity: Long, available: Long): Long {
        if (type == 2 && Float.fromBits((available shr 32).toInt()) != 0f) {
            throw CancellationException("Scroll cancelled")
        }
        return 0L
    }

    override suspend fun postFling(velocity: Long, available: Long): PackedVelocity =
        PackedVelocity(
            PackedVelocity.copyWithDefaults(0f, 0f, 1, available)
        )
}
