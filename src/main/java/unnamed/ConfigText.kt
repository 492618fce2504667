package unnamed

/** A preset text entry of a list input (WorkflowInputConfig.Items). */
data class ConfigText(val text: String)
