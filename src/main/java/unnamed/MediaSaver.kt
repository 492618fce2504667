package unnamed

import android.content.Context

/** Built by the dependency graph (case 127) from what it passes in. */
class MediaSaver(
    val context: Context,
)
