package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Result of an app update check together with the kind of update (an AppUpdateType value).
 */
data class FreepikAppUpdate(val updateResult: AppUpdateInfo, val updateType: Int)
