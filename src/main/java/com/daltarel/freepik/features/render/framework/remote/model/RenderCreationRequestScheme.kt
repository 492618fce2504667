/*
 * Moshi request body that pairs an id with a map of string fields, under the keys "id" and
 * "fields".
 */
package com.daltarel.freepik.features.render.framework.remote.model

import com.squareup.moshi.Json

data class RenderCreationRequestScheme(
    @Json(name = "id")
    val id: String,
    @Json(name = "fields")
    val fields: Map<String, String>
)
