package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (case 146) from what it passes in. */
class MediaExporterImpl(
    val context: Context,
    val scope: CoroutineScope,
) : MediaExporter
