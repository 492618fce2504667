/*
 * Holds member permission flags parsed by Moshi, each snake_case JSON key bound by @Json to a
 * property.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

/**
 * All flags are nullable, so callers must handle null apart from false.
 */
data class MemberPermissionsScheme(
    @Json(name = "can_delete_member")
    val canDeleteMember: Boolean? = null,

    @Json(name = "can_edit_role_and_credit")
    val canEditRoleAndCredit: Boolean? = null,

    @Json(name = "can_manage_group")
    val canManageGroup: Boolean? = null,

    @Json(name = "can_resend_invitation")
    val canResendInvitation: Boolean? = null,

    @Json(name = "can_delete_invitation")
    val canDeleteInvitation: Boolean? = null,
)
