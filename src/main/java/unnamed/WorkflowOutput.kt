package unnamed

/** One output a workflow app declares; missing id and type arrive as empty strings. */
data class WorkflowOutput(
    val id: String,
    val nodeId: String?,
    val label: String?,
    val type: String,
)
