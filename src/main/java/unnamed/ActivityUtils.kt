/*
 * Returns an activity's root view through its window's decor view, or null when CrashShield marks
 * this object as crashing or the lookup throws, and guesses from Build fields whether the app runs
 * on an emulator.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View

public object ActivityUtils {
    public fun getRootView(activity: Activity?): View? {
        if (CrashShield.isObjectCrashing(this))
            return null
        return try {
            activity?.window?.decorView?.rootView
        } catch (e: Exception) {
            null
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
            null
        }
    }

    public val isEmulator: Boolean
        get() {
            val fingerprint = Build.FINGERPRINT
            return fingerprint.startsWith("generic", false) ||
                fingerprint.startsWith("unknown", false) ||
                Build.MODEL.contains("google_sdk", false) ||
                Build.MODEL.contains("Emulator", false) ||
                Build.MODEL.contains("Android SDK built for x86", false) ||
                Build.MANUFACTURER.contains("Genymotion", false) ||
                Build.BRAND.startsWith("generic", false) &&
                Build.DEVICE.startsWith("generic", false) ||
                Build.PRODUCT == "google_sdk"
        }
}
