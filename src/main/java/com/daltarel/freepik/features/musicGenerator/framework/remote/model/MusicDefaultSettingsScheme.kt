/*
 * Moshi model for the default duration, null when absent.
 */
package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import com.squareup.moshi.Json

data class MusicDefaultSettingsScheme(
    @Json(name = "duration") val duration: Int? = null
)
