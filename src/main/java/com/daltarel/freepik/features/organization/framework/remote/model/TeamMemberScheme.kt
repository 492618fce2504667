package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * The id is a Long, unlike TeamInfoScheme's String teamId. Both dates stay raw strings, unparsed,
 * and every field may be null.
 */
data class TeamMemberScheme(
    @ub7(name = "id") val id: Long? = null,
    @ub7(name = "username") val username: String? = null,
    @ub7(name = "email") val email: String? = null,
    @ub7(name = "avatar") val avatar: String? = null,
    @ub7(name = "role") val role: String? = null,
    @ub7(name = "status") val status: String? = null,
    @ub7(name = "creation_date") val creationDate: String? = null,
    @ub7(name = "last_activity_date") val lastActivityDate: String? = null,
    @ub7(name = "invitation_link") val invitationLink: String? = null,
    @ub7(name = "group") val group: TeamGroupRefScheme? = null,
    @ub7(name = "permissions") val permissions: MemberPermissionsScheme? = null,
)
