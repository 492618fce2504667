package unnamed

import android.content.Context

/** Built by the dependency graph (case 137) from what it passes in. */
class AppsLocalSourceImpl(
    val context: Context,
) : AppsLocalSource
