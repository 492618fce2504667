/*
 * Wraps the optional "pagination" JSON object in a nullable property parsed by Moshi.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class OrganizationMetaScheme(
    @Json(name = "pagination")
    val pagination: OrganizationPaginationScheme? = null,
)
