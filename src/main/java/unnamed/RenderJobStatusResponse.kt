/*
 * Holds a render job's status, optional payload, timestamps, duration and error text.
 */
package unnamed

data class RenderJobStatusResponse(
    val status: LayoutMode,
    val data: RenderJobStatusData?,
    val createdAt: String?,
    val startedAt: String?,
    val finishedAt: String?,
    val duration: String?,
    val error: String?
)
