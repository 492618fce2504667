/*
 * Team profile carrying only whether the team uses a shared pool; null when absent.
 */
package com.daltarel.freepik.features.organization.framework.remote.model

import com.squareup.moshi.Json

data class TeamProfileScheme(
    @Json(name = "is_shared_pool") val isSharedPool: Boolean? = null
)
