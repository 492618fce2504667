/*
 * Holds paging counters from a pagination JSON object; all four are nullable Ints, so callers must
 * handle null apart from zero.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class OrganizationPaginationScheme(
    @Json(name = "per_page")
    val perPage: Int? = null,

    @Json(name = "total")
    val total: Int? = null,

    @Json(name = "last_page")
    val lastPage: Int? = null,

    @Json(name = "current_page")
    val currentPage: Int? = null,
)
