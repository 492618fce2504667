/*
 * Wraps an overlay view's touch listener so each ACTION_UP is logged through AnalyticsEventLogger2
 * with the mapping, root view and overlay, then forwards every event to the listener captured at
 * construction.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

internal object TouchListenerUtils {
    class TouchLoggingListener(
        private val mapping: EventMapping,
        rootView: View,
        overlay: View,
    ) : View.OnTouchListener {
        /**
         * Weak references keep this listener from holding the views alive; logging is skipped once
         * either is collected.
         */
        private val overlayReference: WeakReference<View> = WeakReference(overlay)
        private val rootViewReference: WeakReference<View> = WeakReference(rootView)
        private val originalOnTouch: View.OnTouchListener? = ViewListeners.touchListenerOf(overlay)

        override fun onTouch(
            view: View,
            motionEvent: MotionEvent,
        ): Boolean {
            val target = rootViewReference.get()
            val candidate = overlayReference.get()
            if (target != null && candidate != null) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    AnalyticsEventLogger2.logEvent(mapping, target, candidate)
                }
            }

            return originalOnTouch != null && originalOnTouch.onTouch(view, motionEvent)
        }
    }
}
