package unnamed

import android.content.Context

/** Built by the dependency graph (case 135) from what it passes in. */
class MediaMetadataReader(
    val context: Context,
)
