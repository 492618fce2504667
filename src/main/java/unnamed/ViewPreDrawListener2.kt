package unnamed

import android.view.View
import android.view.ViewTreeObserver

class ViewPreDrawListener2(
    val owner: SessionSplashScreen,
    val view: View
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Hold back drawing while the owner still wants the splash screen shown
        if (owner.keepOnScreenCondition.shouldKeepOnScreen()) {
            // Returning false skips this frame, and the check repeats on the next one.
            return false
        }

        // Removed once released so later frames draw normally.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
