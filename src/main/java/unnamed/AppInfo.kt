package unnamed

import android.content.Context

/** The app's package name and version, read from the package manager. */
class AppInfo(context: Context) {
    val packageName: String = context.packageName
    val versionName: String? =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
}
