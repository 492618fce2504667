package unnamed

/** Whether the app can run a workflow app: every input is of a kind it can fill and every output a media type it shows. */
object SupportChecker {
    fun isSupported(remoteFlow: FlowItem): Boolean =
        remoteFlow.inputs.none { it.config is WorkflowInputConfig.Generic } &&
            remoteFlow.outputs.all { it.type in MediaTypes.SUPPORTED_TYPES }
}
