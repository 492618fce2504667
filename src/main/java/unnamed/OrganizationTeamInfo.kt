/*
 * Bundles a team id and title with a MemberRole, allowed views, an optional group and three
 * permission flags.
 */
package unnamed

data class OrganizationTeamInfo(
    val teamId: String,
    val title: String,
    val role: MemberRole,
    val allowedViews: kotlin.collections.Set<AllowedView>,
    val group: GroupRef?,
    val canManageTeam: Boolean,
    val canViewSensitiveData: Boolean,
    val canEditTeamInfo: Boolean,
)
