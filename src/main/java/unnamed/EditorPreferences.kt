package unnamed

import android.content.Context

/** The editor's preferences that the agent screen receives; built by the fragment component from the app context. */
class EditorPreferences(
    val context: Context,
)
