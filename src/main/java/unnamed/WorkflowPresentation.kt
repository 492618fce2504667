package unnamed

/**
 * How a workflow app input is shown; [Empty] stands for an input sent without presentation.
 */
data class WorkflowPresentation(
    @JvmField val mode: String?,
    @JvmField val displayMode: String?,
    @JvmField val type: String?,
    @JvmField val placeholder: String?,
    @JvmField val options: List<PresentationOption>,
    @JvmField val examples: List<CreationExample>,
    @JvmField val min: Double?,
    @JvmField val max: Double?,
    @JvmField val step: Double?,
    @JvmField val unitSymbol: String?,
) {
    companion object {
        @JvmField
        val Empty = WorkflowPresentation(null, null, null, null, emptyList(), emptyList(), null, null, null, null)
    }
}
