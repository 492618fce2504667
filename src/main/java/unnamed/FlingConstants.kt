package unnamed

import android.view.ViewConfiguration
import kotlin.math.ln

/**
 * Contains the constants that are related to fling calculations.
 */
object FlingConstants {
    /**
     * Deceleration rate coefficient.
     */
    val decelerationRate: Double = (ln(0.78) / ln(0.9))
    /**
     * With a rate of ln(0.78)/ln(0.9) ≈ 2.358, this offset is ≈ 1.358.
     */
    val decelerationRateOffset = decelerationRate - 1.0

    /**
     * This value is the same as [ViewConfiguration.getScrollFriction].
     */
    val scrollFriction: Float = ViewConfiguration.getScrollFriction()
}
