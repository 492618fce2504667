package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture detector listener that consumes double-tap events.
 *
 * @property callback The callback this listener was created with.
 */
class DoubleTapListener(
	val callback: DoubleTapCallback
) : GestureDetector.SimpleOnGestureListener() {

	override fun onDoubleTap(e: MotionEvent): Boolean {
		val x = e.x
		val y = e.y
		// Always true, so every double tap is reported as handled.
		return true
	}
}
