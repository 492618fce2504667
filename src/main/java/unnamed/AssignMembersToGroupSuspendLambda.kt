/*
 * Sends the given emails to add them to group groupId of team teamId, then hands the API response
 * to checkResponse.
 */
package unnamed

import com.daltarel.freepik.features.organization.framework.remote.model.MemberEmailsRequestScheme

internal suspend fun OrganizationApiDataSource.assignMembersToGroup(
    teamId: String,
    groupId: Long,
    emails: List<String>,
) {
    checkResponse(api.addGroupMembers(teamId, groupId, MemberEmailsRequestScheme(emails)))
}
