package unnamed

import android.content.Context

/** Built by the dependency graph (case 157) from what it passes in. */
class ClipboardHelperImpl(
    val context: Context,
) : ClipboardHelper
