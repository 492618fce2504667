/*
 * Requests a custom model from image strings plus lora flag, quality, gender and optional
 * product_type.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

data class CreateCustomModelRequestScheme(
    val name: String,

    val type: String,

    val images: List<String>,

    val is_lora: Boolean,

    val quality: String,

    val gender: String,

    val product_type: String? = null,
)
