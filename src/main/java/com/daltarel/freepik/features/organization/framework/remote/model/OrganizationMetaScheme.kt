package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Pagination may be null, so readers must handle meta without it.
 */
data class OrganizationMetaScheme(
    @ub7(name = "pagination")
    val pagination: OrganizationPaginationScheme? = null,
)
