package unnamed

import android.content.Context

/** Built by the dependency graph (case 95) from what it passes in. */
class AgentPreferences(
    val context: Context,
)
