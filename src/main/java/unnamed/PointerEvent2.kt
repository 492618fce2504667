/*
 * Bundles one input event's pointer changes, action and MotionEvent; an empty changes list throws.
 */
package unnamed

import android.view.MotionEvent

import java.util.ArrayList

internal class PointerEvent2(
    val changes: ArrayList<PointerInputChange>,
    val action: Int,
    val motionEvent: MotionEvent,
) {
    init {
        require(changes.isNotEmpty()) { "changes cannot be empty" }
    }
}
