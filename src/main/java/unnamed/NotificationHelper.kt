package unnamed

import android.content.Context

/** Built by the dependency graph (case 116) from what it passes in. */
class NotificationHelper(
    val context: Context,
    val resources: ResourceProvider,
)
