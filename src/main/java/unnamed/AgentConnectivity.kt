package unnamed

import android.content.Context

/** Built by the dependency graph (case 94) from what it passes in. */
class AgentConnectivity(
    val context: Context,
)
