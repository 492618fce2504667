package unnamed

/**
 * Only groupKey is always present. The source info and offset may be null.
 */
internal data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: LabelConfig?,
    val groupOffset: Int?,
)
