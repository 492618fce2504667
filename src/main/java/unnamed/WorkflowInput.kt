package unnamed

/**
 * One input of a workflow app as the app screens use it, mapped from the app detail scheme.
 */
data class WorkflowInput(
    @JvmField val id: String,
    @JvmField val nodeId: String?,
    @JvmField val label: String?,
    @JvmField val type: String,
    @JvmField val description: String?,
    @JvmField val required: Boolean,
    @JvmField val locked: Boolean,
    @JvmField val defaultValue: Any?,
    @JvmField val config: WorkflowInputConfig,
    @JvmField val presentation: WorkflowPresentation,
    @JvmField val descriptionMedia: DescriptionMedia?,
)
