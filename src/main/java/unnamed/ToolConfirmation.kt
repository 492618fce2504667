package unnamed

/** A tool prompt that maps to a space action ("generation", "spaces_run"), as analytics reports it. */
data class ToolConfirmation(val toolId: String, val sessionId: String?, val workspace: String?, val action: String)
