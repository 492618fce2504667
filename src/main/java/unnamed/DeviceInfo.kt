package unnamed

import android.content.Context

/** Built by the dependency graph (case 141) from what it passes in. */
class DeviceInfo(
    val context: Context,
)
