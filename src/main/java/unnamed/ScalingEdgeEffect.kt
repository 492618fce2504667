/*
 * Extends the platform EdgeEffect so that each absorb, pull and release first resets pullDistance
 * to zero and then runs the platform handling. density is read once from rfc.d(context) at
 * construction.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect

class ScalingEdgeEffect(context: Context) : EdgeEffect(context) {
    var pullDistance = 0.0f
    val density: Float = rfc.d(context).a * 1.0f

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }
}
