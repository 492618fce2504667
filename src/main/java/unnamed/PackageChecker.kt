/*
 * Reports whether a package is installed, treating PackageManager's NameNotFoundException as not
 * installed.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

class PackageChecker(private val context: Context) {

    fun isPackageInstalled(packageName: String): Boolean = try {
        context.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
