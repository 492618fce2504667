/*
 * Moshi model of the music capabilities JSON. Every field is nullable with a null default, so an
 * absent key decodes to null.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MusicCapabilitiesScheme(
    @Json(name = "custom_duration") val customDuration: Boolean? = null,
    @Json(name = "instrumental_mode") val instrumentalMode: Boolean? = null,
    @Json(name = "image_input") val imageInput: Boolean? = null,
    @Json(name = "available_durations") val availableDurations: List<Int>? = null,
    @Json(name = "max_images") val maxImages: Int? = null
)
