/*
 * Moshi-mapped JSON model wrapping a nullable creations list that defaults to null.
 */
package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

data class RunAppResponseScheme(

    @Json(name = "creations") val creations: List<RunCreationPlaceholderScheme>? = null,
)
