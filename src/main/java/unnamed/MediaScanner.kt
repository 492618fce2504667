package unnamed

import android.content.Context

/** Built by the dependency graph (case 128) from what it passes in. */
class MediaScanner(
    val context: Context,
)
