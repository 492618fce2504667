/*
 * Moshi response with a nullable creation id, tracked job id and family, each read from the JSON
 * key of the same name.
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

data class RenderCreationResponseScheme(
    @Json(name = "creationId")
    val creationId: Long?,
    @Json(name = "trackedJobId")
    val trackedJobId: String?,
    @Json(name = "family")
    val family: String?
)
