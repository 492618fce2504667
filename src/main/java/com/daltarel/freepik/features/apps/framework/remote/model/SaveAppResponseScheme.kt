package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * BACKEND CONTRACT SCHEME
 *
 * Represents the backend response for application saving operations,
 * carrying the `is_saved` flag.
 */
data class SaveAppResponseScheme(
    @JsonFieldName(name = "is_saved") val isSaved: Boolean? = null,
)
