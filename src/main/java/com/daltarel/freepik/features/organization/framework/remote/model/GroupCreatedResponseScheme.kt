/*
 * Response body carrying a single group under the group key, null if absent.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class GroupCreatedResponseScheme(
    @Json(name = "group") val group: EnterpriseGroupScheme? = null,
)
