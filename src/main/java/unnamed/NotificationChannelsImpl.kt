package unnamed

import android.content.Context

/** Built by the dependency graph (case 200) from what it passes in. */
class NotificationChannelsImpl(
    val context: Context,
) : NotificationChannels
