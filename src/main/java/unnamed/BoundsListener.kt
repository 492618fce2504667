/*
 * Declares a listener contract with an active flag and optional callbacks for size, state and
 * bounds changes, which do nothing unless overridden.
 */
package unnamed

import androidx.compose.ui.geometry.Rect as BoundsRect

interface BoundsListener {
    fun setActive(active: Boolean)
    fun isActive(): Boolean
    fun onSizeChanged(event: Function1<*, *>) {}
    fun onStateChanged(event: Function1<*, *>) {}
    fun onBoundsChanged(event: BoundsRect) {}

    class Defaults {
        companion object {
            /**
             * Every edge is NaN, which sets it apart from a real zero-size rect at the origin.
             */
            val EMPTY_BOUNDS =
                BoundsRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        }
    }
}
