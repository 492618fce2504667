/*
 * Pairs a group id and name from JSON; both may be null.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class TeamGroupRefScheme(
    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "name")
    val name: String? = null,
)
