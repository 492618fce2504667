package unnamed

import kotlin.jvm.internal.Ref.FloatRef

internal suspend fun ScrollingLogic.scrollByOffset(
    offset: Long,
    previousAmount: FloatRef,
    scrollPriority: PositionMapper
) {
    val targetValue: Float = h(offset)
    CoroutineContextUtils.animate(targetValue, null) { value ->
        // Scroll by the part of the animated value that has not been consumed yet
        val consumed = scrollPriority.scrollBy(value - previousAmount.element)
        // Adds what was actually consumed, so a scroll cut short is asked for again on the next
        // frame.
        previousAmount.element += consumed
    }
}
