/*
 * Returns true if the session is logged in. Otherwise it starts SessionActivity with clear-top and
 * new-task flags, finishes the calling activity and returns false.
 */
package unnamed

import android.content.Intent
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity

class SessionGuard(val session: CacheManager) {

    fun requireLogin(activity: BaseActivity): Boolean {
        if (session.isLoggedIn()) {
            return true
        }
        val intent =
            Intent(
                activity,
                SessionActivity::class.java,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            }
        activity.startActivity(intent)
        activity.finish()
        return false
    }
}
