package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (case 142) from what it passes in. */
class ShareHelper(
    val context: Context,
    val scope: CoroutineScope,
)
