package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Email is non-null, so it must be given at construction, with no format check.
 */
data class ResendInvitationRequestScheme(
    @ub7(name = "email")
    val email: String,
)
