package unnamed

import android.app.Activity

/** The launcher's session hook: runs a callback once the activity can still show the session screen. */
class SessionStateHolder(private val activity: Activity, val navigator: AppNavigator) {

    fun requestSession(onReady: () -> Unit) {
        if (!activity.isFinishing && !activity.isDestroyed) onReady()
    }
}
