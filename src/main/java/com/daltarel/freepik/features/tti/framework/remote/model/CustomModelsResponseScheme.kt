package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * Root scheme for the custom models API response
 */
data class CustomModelsResponseScheme(
    @Json(name = "public_custom_models")
    val publicCustomModels: List<CustomModelScheme>? = null,
    @Json(name = "user_custom_models")
    val userCustomModels: List<CustomModelScheme>? = null,
)
