/*
 * Holds the status fields of a render job, including its output and success; every field is
 * nullable.
 */
package unnamed

data class RenderJobStatusData(
    val nodeId: String?,
    val taskType: String?,
    val output: RenderOutput?,
    val familyUuid: String?,
    val success: Boolean?
)
