/*
 * Holds the optional settings for one simulated generation item; every field defaults to null, so
 * a caller can set any subset by name.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * Modifiers nest as SimulateGenerationModifierScheme values, and data class equality compares all
 * fourteen fields.
 */
data class SimulateGenerationConfigScheme(
    val resolution: String? = null,
    val quality: String? = null,
    val variant: String? = null,
    val mode: String? = null,
    val numberOfImages: Int? = null,
    val imageReferences: List<String>? = null,
    val modifiers: List<SimulateGenerationModifierScheme>? = null,
    val seedImage: String? = null,
    val scale: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null,
    val isLora: Boolean? = null,
    val creationIdentifier: String? = null,
    val relightMode: String? = null,
)
