/*
 * Owns a GestureDetector whose listener gets this controller, plus mutable pointer-count and
 * scrolling state.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector

internal class GestureController(
	context: Context,
	private val callbacks: GestureCallbacks
) {
	
	private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener(this))
	var pointerCount: Int = 0
	var scrolling: Boolean = false
}
