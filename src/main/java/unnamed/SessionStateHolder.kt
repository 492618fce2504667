package unnamed

import android.app.Activity

/**
 * The launcher's session hook: runs a callback once the activity can still show the session screen.
 * [navigator] is the activity component's AppNavigator (ActivityComponentImpl); the launcher does
 * not navigate through it, so it is held untyped.
 */
class SessionStateHolder(private val activity: Activity, val navigator: Any?) {

    fun requestSession(onReady: () -> Unit) {
        if (!activity.isFinishing && !activity.isDestroyed) onReady()
    }
}
