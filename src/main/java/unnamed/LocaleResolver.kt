package unnamed

import android.content.Context

/** Built by the dependency graph (case 114) from what it passes in. */
class LocaleResolver(
    val context: Context,
)
