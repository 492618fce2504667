package unnamed

/**
 * Sharing data for a project: an optional team id, individual users, group members and the team
 * roster.
 */
public data class ProjectShares(
    val teamId: String?,
    val users: ArrayList<ProjectUser>,
    val groupMembers: ArrayList<GroupMembers>,
    val teamRoster: List<SharedUser>
)
