package unnamed

/**
 * One input exposed by a workflow app.
 */
data class WorkflowAppInput(
    val id: String,
    val nodeId: String?,
    val label: String?,
    val type: String,
    val description: String?,
    val required: Boolean,
    val locked: Boolean,
    val default: Any?,
    val config: WorkflowConfig,
    val presentation: WorkflowPresentation,
    val descriptionMedia: WorkflowMedia?,
)
