package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Built by the dependency graph (deviceReportBuilder()) from what it passes in. */
class DeviceInfoCollector(
    val context: Context,
    val scope: CoroutineScope,
)
