package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Retouch Lora Data Scheme
 * Represents a selected LoRA with configuration for Retouch render requests
 *
 * - id: LoRA identifier
 * - strength: LoRA strength
 * - images: optional reference image ids
 */
data class RetouchLoraScheme(
    val id: Int,

    val strength: Float,

    val images: List<Int>? = null
)
