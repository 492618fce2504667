/*
 * Holds a swipe position as Compose integer state and turns float deltas into whole-pixel steps on
 * size. Each dispatched delta goes to the wrapped controller's lambda. That lambda clamps the
 * target to 0..maxOffsetLimit and carries the fractional remainder in pendingDelta. The Codec
 * saves only size and restores it as the constructor argument.
 */
package unnamed

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class SwipeStateHolder(initialOffsetLimit: Int) : SwipeController {

    companion object {
        val Codec = StateSaver<SwipeStateHolder, Int>(
            save = { _, holder -> holder.size.intValue },
            restore = { SwipeStateHolder(it) }
        )
    }

    val size = mutableIntStateOf(initialOffsetLimit)

    val offsetLimit = mutableIntStateOf(0)

    val offsetPx = mutableIntStateOf(0)

    private val canShowMore = mutableStateOf(false)

    val interactions = SwipeInteractions()

    val maxOffsetLimit = mutableIntStateOf(Int.MAX_VALUE)

    // Fractional part of the last delta that has not been applied to size yet.
    var pendingDelta = 0f

    /**
     * With size 10, pendingDelta 0 and delta 2.5, the target is 12.5. Size becomes 12, 2.5 is
     * reported as applied, and 0.5 is kept. A following delta of 0.5 then reaches 13 and reports
     * 0.5.
     */
    private val controller = DefaultSwipeController { delta ->
        val target = (size.intValue + delta + pendingDelta).coerceIn(0f, maxOffsetLimit.intValue.toFloat())
        val consumed = target - size.intValue
        val whole = consumed.toInt()
        size.intValue += whole
        val applied = consumed - pendingDelta
        pendingDelta = consumed - whole
        applied
    }

    override val canSwipeForward: Boolean by derivedStateOf { size.intValue < maxOffsetLimit.intValue }

    override val canSwipeBackward: Boolean by derivedStateOf { size.intValue > 0 }

    override val isSwipeInProgress: Boolean get() = controller.isSwipeInProgress

    override suspend fun swipe(priority: SwipePriority, block: suspend SwipeScope.() -> Unit) {
        controller.swipe(priority, block)
    }

    override fun dispatchDelta(delta: Float): Float = controller.dispatchDelta(delta)
}
