package com.daltarel.freepik.features.musicGenerator.framework.remote.model

import unnamed.JsonFieldName

/**
 * duration is null when the response has no "duration" key.
 */
data class MusicDefaultSettingsScheme(
    @JsonFieldName(name = "duration") val duration: Int? = null
)
