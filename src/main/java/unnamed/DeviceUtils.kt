/*
 * Provides two device helpers: looking up an activity's root view under a crash guard, and
 * guessing from Build fields whether the app runs on an emulator.
 */
package unnamed

import android.app.Activity
import android.view.View

/**
 * Utility class for providing device information
 */
object DeviceUtils {
    val DEFAULT = 0

    fun getRootView2(activity: Activity?): View? {
        // While CrashShield lists this class among its pending reports, the lookup is skipped and
        // null is returned.
        if (CrashShield.pendingReports.contains(DeviceUtils::class.java)) {
            return null
        }
        try {
            if (activity == null) return null
            val window = activity.window
            if (window == null) return null
            return window.decorView.rootView
        } catch (e: Exception) {
            return null
        } catch (t: Throwable) {
            CrashShield.reportCrash(DeviceUtils::class.java, t)
        }
        return null
    }

    fun isEmulator(): Boolean {
        val fingerprint: String = android.os.Build.FINGERPRINT
        // Because && binds tighter than ||, the BRAND and DEVICE checks count only together: both
        // must start with "generic".
        if (fingerprint.startsWith("generic", false)
            || fingerprint.startsWith("unknown", false)
            || android.os.Build.MODEL.contains("google_sdk", false)
            || android.os.Build.MODEL.contains("Emulator", false)
            || android.os.Build.MODEL.contains("Android SDK built for x86", false)
            || android.os.Build.MANUFACTURER.contains("Genymotion", false)
            || android.os.Build.BRAND.startsWith("generic", false)
            && android.os.Build.DEVICE.startsWith("generic", false)
            || "google_sdk" == android.os.Build.PRODUCT
        ) {
            return true
        }

        return false
    }
}
