/*
 * Describes the settings behind one generated image, such as seed, prompts, size and mode.
 */
package com.daltarel.freepik.features.tti.framework.remote.model

/**
 * negativePrompt, variationPrompt, modifiers and tags have defaults, so Kotlin callers may leave
 * them out.
 */
data class MetadataScheme(
    val seed: Int,
    val index: Int,
    val prompt: String,
    val width: Int,
    val height: Int,
    val negativePrompt: String = "",
    val inputPrompt: String,
    val variationPrompt: String? = null,
    val modifiers: List<ModifierScheme> = emptyList(),
    val aspectRatio: String,
    val mode: String,
    val tags: List<String> = emptyList(),
    val experiment: String
)
