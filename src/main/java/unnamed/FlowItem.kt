package unnamed

/**
 * A workflow app as the apps screens use it, built from AppDetailScheme by
 * WorkflowUtils.toAppDetail.
 */
data class FlowItem(
    val sqid: String,
    val name: String,
    val description: String?,
    val thumbnailUrl: String?,
    val communityName: String?,
    val communityAvatar: String?,
    val visibility: String?,
    val toolMetadata: AppToolMetadata,
    val inputs: List<WorkflowInput>,
    val outputs: List<WorkflowOutput>,
    val isOwnedByCurrentUser: Boolean,
    val isSaved: Boolean,
    val isShared: Boolean,
    val isCommunityPublished: Boolean,
    val allowRemix: Boolean,
    val canDelete: Boolean,
    val boardUuid: String?,
    val currentVersion: Int?,
    val currentVersionName: String?,
    val createdAt: String?,
    val usageCount: Int?,
    val communityDescription: String?,
    val communityCategory: String?,
) {
    /** The sqid is the app's id in every request. */
    val id: String get() = sqid
}
