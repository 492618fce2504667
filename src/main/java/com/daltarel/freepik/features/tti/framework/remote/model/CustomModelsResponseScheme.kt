package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.vx6

/**
 * Root scheme for the custom models API response
 */
data class CustomModelsResponseScheme(
    @vx6(name = "public_custom_models")
    val publicCustomModels: List<CustomModelScheme>? = null,
    @vx6(name = "user_custom_models")
    val userCustomModels: List<CustomModelScheme>? = null,
)
