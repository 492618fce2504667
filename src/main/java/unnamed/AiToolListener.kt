package unnamed

/** Tap on one tool of the tools grid. */
fun interface AiToolListener {
    fun onClick(item: ToolIdEntry)
}
