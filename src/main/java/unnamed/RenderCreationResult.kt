package unnamed

/** 包含 trackedJobId 和 family 的结果 */
data class RenderCreationResult(
    val trackedJobId: String?,
    val family: String?
)
