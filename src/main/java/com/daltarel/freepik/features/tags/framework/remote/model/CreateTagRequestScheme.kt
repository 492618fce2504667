/*
 * Request body for creating a tag from a name and a color string.
 */
package com.daltarel.freepik.features.tags.framework.remote.model

import com.squareup.moshi.Json

data class CreateTagRequestScheme(
    @Json(name = "name") val name: String,
    @Json(name = "color") val color: String,
)
