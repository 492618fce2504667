/*
 * Holds one custom model decoded by Moshi from a remote JSON payload, with nested training and
 * light data held in their own scheme types. Moshi matches each JSON key to the property name
 * exactly as written, except loraType, which is read from "lora_type".
 */
package com.daltarel.freepik.features.tti.framework.remote.model

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a missing key decodes to null instead of failing. Callers
 * must null-check each property, including the training object, the lights list and the prompt
 * maps.
 */
data class CustomModelScheme(
    val id: Int? = null,
    val identifier: String? = null,
    val author: String? = null,
    val authorUrl: String? = null,
    val premium: Boolean? = null,
    val name: String? = null,
    val label: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val category: String? = null,
    val type: String? = null,
    val preview: String? = null,
    val prompt: String? = null,
    val prompts: Map<String, String>? = null,
    val negativePrompts: Map<String, String>? = null,
    val isLora: Boolean? = null,
    val isSref: Boolean? = null,
    val isFeatured: Boolean? = null,
    val featuredOrder: Int? = null,
    val isFavorited: Boolean? = null,
    val gender: String? = null,
    val productType: String? = null,
    val training: CustomModelTrainingScheme? = null,
    val postProcessStatus: String? = null,
    val owned: Boolean? = null,
    val published: Boolean? = null,
    val quality: String? = null,
    val availableInRestyle: Boolean? = null,
    @Json(name = "lora_type") val loraType: String? = null,
    val hasKlingReference: Boolean? = null,
    val modelGlbUrl: String? = null,
    val characterSheetUrl: String? = null,
    val lights: List<CustomModelLightScheme>? = null
)
