package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps the launcher's first frame from drawing while a condition holds (releases before API 31,
 * where the window background of the launch theme serves as the splash).
 */
open class PreDrawGate(protected val activity: Activity) {

    /** Called before super.onCreate; the launch theme stays, so there is nothing to change here. */
    open fun applyTheme() {}

    /** Holds drawing of the content view while [keepOnScreen] answers true. */
    open fun attachContent(keepOnScreen: () -> Boolean) {
        val content = activity.findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (keepOnScreen()) return false
                content.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
