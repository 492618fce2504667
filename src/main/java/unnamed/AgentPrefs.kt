package unnamed

import android.content.SharedPreferences

/** The agent composer's stored choices: mode, autonomy and auto-approval of costs. */
class AgentPrefs(val prefs: SharedPreferences) {
    /** "execute" unless the user picked another mode. */
    val agentMode: String get() = prefs.getString("agent_mode", "execute") ?: "execute"

    /** "medium" unless the user picked another autonomy. */
    val agentAutonomy: String get() = prefs.getString("agent_autonomy", "medium") ?: "medium"
}
