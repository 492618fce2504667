/*
 * Request body for updating a tag's name and color; both fields are required.
 */
package com.daltarel.freepik.features.tags.framework.remote.model

import com.squareup.moshi.Json

data class UpdateTagRequestScheme(
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String,
)
