package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/**
 * Implementation of [FloatScaler] that returns its input unchanged.
 */
val IdentityConverter = object : FloatScaler {
    override fun scale(
        maxValue: Float
    ): Float {
        return maxValue
    }
}

/**
 * A [DurationScale] with a scale factor of 1.
 */
val DefaultContext = object : DurationScale {
    override fun scaleFactor() = 1f
}

val UnitDensity: Density = object : Density {
    override val density: Float
        get() = 1f
    override val fontScale: Float
        get() = 1f
}

fun createSizeAwareModifier(
    state: ScrollTarget,
    orientation: Orientation2,
    slotsPerPage: Boolean,
    pageAvailableSize: Boolean,
    pagerFlingConfig: ModifierStateHolder
): Modifier {
    // All five arguments pass through unchanged, in the same order.
    return SizeAwareElement(
        state,
        orientation,
        slotsPerPage,
        pageAvailableSize,
        pagerFlingConfig
    )
}

/** Scrolls [isMeasuringState] by [delta] with the default priority and
 * returns the offset for the amount that was recorded.
 */
suspend fun measureElapsed(
    isMeasuringState: ScrollLogic,
    delta: Long
): ChangeEvent {
    // Stays 0 if the scroll block never runs, so the offset for 0 is returned.
    var lastOffsetX = 0f

    // scrollBy runs inside scroll with default priority, and only its returned amount is
    // converted.
    isMeasuringState.scroll(Dispatchers2.Default) {
        lastOffsetX = isMeasuringState.scrollBy(delta)
    }
    val scrollOffset = isMeasuringState.toOffset(lastOffsetX)
    return ChangeEvent(scrollOffset)
}
