package com.daltarel.freepik.features.organization.framework.remote.model

import unnamed.ub7

/**
 * Each counter is nullable and unchecked here, so zero or negative values pass through.
 */
data class OrganizationPaginationScheme(
    @ub7(name = "per_page")
    val perPage: Int? = null,

    @ub7(name = "total")
    val total: Int? = null,

    @ub7(name = "last_page")
    val lastPage: Int? = null,

    @ub7(name = "current_page")
    val currentPage: Int? = null,
)
