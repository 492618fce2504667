/*
 * Wraps a Play Core AppUpdateManager for the given context and derives an in-app update priority
 * from a list of update infos.
 */
package unnamed

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class AppUpdateHelper(context: Context, val updateConfig: FormatSource) {

    var availableUpdates: List<AppUpdateInfo>? = null

    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    companion object {
        @JvmStatic
        fun getUpdatePriority(updates: List<AppUpdateInfo>?): Int {
            // Pick the eligible update with the lowest priority value
            val bestUpdate = updates
                ?.filter { update -> update.availableVersionCode() != -1 && update.availableVersionCode() > 1644 }
                ?.minByOrNull { it.updatePriority() }

            if (bestUpdate != null) {
                logError("Acme AppUpdates: Update Version(${bestUpdate.availableVersionCode()}) Priority->${bestUpdate.updatePriority()}")
            }

            // Returns 3 when the list is null or empty, or when no update has a version code above
            // 1644. For example, eligible priorities 4 and 2 yield 2.
            return bestUpdate?.updatePriority() ?: 3
        }
    }

}
