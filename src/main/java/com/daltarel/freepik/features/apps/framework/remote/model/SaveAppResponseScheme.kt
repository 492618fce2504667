package com.daltarel.freepik.features.apps.framework.remote.model

import com.squareup.moshi.Json

/**
 * BACKEND CONTRACT SCHEME
 *
 * Represents the backend response for application saving operations,
 * carrying the `is_saved` flag.
 */
data class SaveAppResponseScheme(
    @Json(name = "is_saved") val isSaved: Boolean? = null,
)
