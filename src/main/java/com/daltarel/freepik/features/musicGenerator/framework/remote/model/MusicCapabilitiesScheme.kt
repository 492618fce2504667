package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves that field
 * null.
 */
data class MusicCapabilitiesScheme(
    @JsonFieldName(name = "custom_duration") val customDuration: Boolean? = null,
    @JsonFieldName(name = "instrumental_mode") val instrumentalMode: Boolean? = null,
    @JsonFieldName(name = "image_input") val imageInput: Boolean? = null,
    @JsonFieldName(name = "available_durations") val availableDurations: List<Int>? = null,
    @JsonFieldName(name = "max_images") val maxImages: Int? = null
)
