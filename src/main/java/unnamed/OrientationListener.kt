/*
 * Stores the rotation derived from sensor angles on the owner and then notifies listeners.
 */
package unnamed

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface

/**
 * Maps orientation angles to surface rotations, leaving gaps between the ranges once a rotation is known,
 * and notifies the owner's listeners when the rotation changes.
 */
class OrientationListener(context: Context, private val owner: RotationTracker) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        // -1 is the listener's unknown-orientation value and is ignored.
        if (orientation == -1) return
        val previous = owner.rotation
        // A previous value of -1 means no rotation is known yet, so contiguous bands cover every
        // angle.
        val newOrientation = if (previous == -1) {
            when {
                orientation in 0..44 || orientation in 315..359 -> Surface.ROTATION_0
                orientation in 45..134 -> Surface.ROTATION_270
                orientation in 135..224 -> Surface.ROTATION_180
                orientation in 225..314 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
        } else {
            // The narrower bands leave ten-degree gaps where the previous rotation holds; for
            // example, at ROTATION_0 an angle of 45 stays ROTATION_0 instead of flipping.
            when {
                orientation in 0..39 || orientation in 320..359 -> Surface.ROTATION_0
                orientation in 50..129 -> Surface.ROTATION_270
                orientation in 140..219 -> Surface.ROTATION_180
                orientation in 230..309 -> Surface.ROTATION_90
                else -> previous
            }
        }
        if (owner.rotation != newOrientation) {
            owner.rotation = newOrientation
            // Listeners are copied under owner.lock and called outside it.
            val listeners = synchronized(owner.lock) {
                owner.listeners.values.toList()
            }
            listeners.forEach {
                it.onRotationChanged(newOrientation)
            }
        }
    }
}
