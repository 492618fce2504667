// Written from its callers (LoadDetailCoroutine): whether the app's form can be built on the phone, and which inputs it shows.
package unnamed

object FlowItemUtils {
    /** An app runs in the phone's automatic form unless one of its inputs asks for another presentation mode. */
    fun isAutoMode(flow: FlowItem): Boolean = flow.inputs.all { it.presentation.mode == null || it.presentation.mode == "auto" }

    /** An input is shown unless its presentation hides it. */
    fun isInputVisible(input: WorkflowInput): Boolean = input.presentation.displayMode != "hidden"
}
