package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Id and name may each be null independently; check before using either.
 */
data class TeamGroupRefScheme(
    @ub7(name = "id")
    val id: Long? = null,

    @ub7(name = "name")
    val name: String? = null,
)
