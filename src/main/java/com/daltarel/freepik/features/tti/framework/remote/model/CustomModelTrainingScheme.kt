package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Represents training data for a custom model
 */
data class CustomModelTrainingScheme(
    val status: String? = null,
    val defaultScale: Float? = null,
    val quality: String? = null
)
