package com.daltarel.freepik.features.tti.framework.remote.model

import unnamed.JsonField

/**
 * Every field is nullable, so a key missing from the JSON stays null. The constructor and height
 * are visible only inside this module.
 */
data class ImageJobCreationMetadataScheme internal constructor(
    @JsonField("aspectRatio") val aspectRatio: String?,
    @JsonField("experiment") val experiment: String?,

    @JsonField("height") internal val height: Int?,
    @JsonField("width") val width: Int?,

    @JsonField("inputPrompt") val inputPrompt: String?,

    @JsonField("mode") val mode: String?,
    @JsonField("modifiers") val modifiers: List<ImageJobModifierScheme>?,
    @JsonField("negativePrompt") val negativePrompt: String?,

    @JsonField("prompt") val prompt: String?,
    @JsonField("seed") val seed: Long?,
    @JsonField("url") val url: String?,
)
