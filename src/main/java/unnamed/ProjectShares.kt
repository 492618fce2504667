package unnamed

/**
 * Sharing data for a project: an optional team id, individual users, group members and the team
 * members left out of the share.
 */
public data class ProjectShares(
    val teamId: String?,
    val users: List<SharedUser>,
    val groupMembers: List<SharedUser>,
    val excludedUsers: List<SharedUser>
)
