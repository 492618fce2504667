/*
 * Wraps an overlay's existing touch listener. On each ACTION_UP it logs the binding with the
 * anchor and overlay views, and every event is still passed to the overlay's earlier listener, or
 * answered false if it had none.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

object TouchListeners {

    val defaultValue: Int = 0

    class ViewTouchListener(
        private val listener: TouchEventBinding,
        anchor: View,
        overlay: View
    ) : View.OnTouchListener {
        /**
         * Weak references keep the views collectable; once either is gone, logging stops but
         * delegation goes on.
         */
        private val anchorRef = WeakReference(anchor)
        private val overlayRef = WeakReference(overlay)
        /**
         * Captured once at construction, so a listener set on the overlay later is never called.
         */
        private val originalListener: View.OnTouchListener? =
            ViewInspector.existingTouchListener(overlay)

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val anchor = anchorRef.get()
            val overlay = overlayRef.get()
            if (anchor != null && overlay != null && event.action == MotionEvent.ACTION_UP) {
                TouchEventLogger.log(listener, anchor, overlay)
            }
            return originalListener?.onTouch(v, event) ?: false
        }
    }
}
