package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Every flag is nullable and defaults to null, so callers must decide whether null means allowed
 * or denied.
 */
data class MemberPermissionsScheme(
    @ub7(name = "can_delete_member")
    val canDeleteMember: Boolean? = null,

    @ub7(name = "can_edit_role_and_credit")
    val canEditRoleAndCredit: Boolean? = null,

    @ub7(name = "can_manage_group")
    val canManageGroup: Boolean? = null,

    @ub7(name = "can_resend_invitation")
    val canResendInvitation: Boolean? = null,

    @ub7(name = "can_delete_invitation")
    val canDeleteInvitation: Boolean? = null,
)
