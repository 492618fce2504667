package unnamed

import android.content.Context
import android.widget.EdgeEffect

/**
 * [EdgeEffect] that resets its tracked pull distance whenever the effect is absorbed,
 * pulled or released.
 */
class ScaledEdgeEffect(context: Context) : EdgeEffect(context) {

    /**
     * Always reset to 0 before an absorb, either pull overload or a release reaches the base
     * class.
     */
    var pullDistance = 0f
    val density = WorkflowUtils.densityFor(context).kind * 1.0f

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }

    /**
     * This single-argument overload resets too, so both pull paths behave the same.
     */
    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }
}
