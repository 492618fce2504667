/*
 * Sends an invitation for several users with an optional group id, runs checkResponse on the
 * reply, then returns its data.
 */
package unnamed

import com.daltarel.freepik.features.organization.framework.remote.model.InvitationUserScheme
import com.daltarel.freepik.features.organization.framework.remote.model.InviteMembersRequestScheme

/**
 * Each pair is read as (email, role) in that order.
 */
suspend fun OrganizationApiDataSource.inviteMembers(
    teamId: String,
    users: List<Pair<String, String>>,
    groupId: Long?
) = apiInterface.inviteTeamMembers(
    organizationId = teamId,
    request = InviteMembersRequestScheme(
        users = users.map { (email, role) -> InvitationUserScheme(email = email, role = role) },
        groupId = groupId
    )
).also { it.checkResponse() }.data
