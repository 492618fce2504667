package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonField

/**
 * Every field is nullable, so a key missing from the JSON stays null. The constructor and height
 * are visible only inside this module.
 */
data class ImageJobCreationMetadataScheme internal constructor(
    @field:JsonField("aspectRatio") val aspectRatio: String?,
    @field:JsonField("experiment") val experiment: String?,

    @field:JsonField("height") internal val height: Int?,
    @field:JsonField("width") val width: Int?,

    @field:JsonField("inputPrompt") val inputPrompt: String?,

    @field:JsonField("mode") val mode: String?,
    @field:JsonField("modifiers") val modifiers: List<ImageJobModifierScheme>?,
    @field:JsonField("negativePrompt") val negativePrompt: String?,

    @field:JsonField("prompt") val prompt: String?,
    @field:JsonField("seed") val seed: Long?,
    @field:JsonField("url") val url: String?,
)
