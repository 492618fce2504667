package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Both fields are required and non-null; there is no default role.
 */
data class UpdateMemberRoleRequestScheme(
    @ub7(name = "member_email") val memberEmail: String,
    @ub7(name = "role") val role: String
)
