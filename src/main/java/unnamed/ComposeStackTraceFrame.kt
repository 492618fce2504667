/*
 * Holds a Compose group key with optional source information and group offset, compared by value.
 */
package unnamed

@OptIn(androidx.compose.runtime.tooling.ComposeToolingApi::class)
internal data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: androidx.compose.runtime.tooling.SourceInformation?,
    val groupOffset: Int?,
)
