/*
 * Reads splash-screen attributes from the activity theme, loads the animated icon when one is
 * declared, and switches to the post-splash theme. setCallback stores a callback and registers a
 * pre-draw listener on the activity's content view.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import com.daltarel.freepik.R
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity

open class SplashScreenController(val activity: SessionActivity) {
    /**
     * Holds a DoubleHashCombiner until setCallback replaces it.
     */
    var callback: Checkable = DoubleHashCombiner(8.toByte())

    open fun applyTheme() {
        val typedValue = TypedValue()
        val theme = activity.theme
        
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            DrawableLoader.load(activity, typedValue.resourceId)
        }
        
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)
        
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val targetTheme = typedValue.resourceId
            // A resource id of 0 names no theme, so the current theme is kept.
            if (targetTheme != 0) {
                activity.setTheme(targetTheme)
            }
        }
    }

    open fun setCallback(targetCallback: TaggedCallback2) {
        callback = targetCallback
        val contentView = activity.findViewById<View>(android.R.id.content)
        val preDrawListener = SplashPreDrawListener(this, contentView)
        // Each call adds another listener to the content view's tree observer; the listener holds
        // this controller and that view.
        contentView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }
}
