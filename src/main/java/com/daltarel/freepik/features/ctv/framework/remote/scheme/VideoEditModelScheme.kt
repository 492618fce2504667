package com.daltarel.freepik.features.ctv.framework.remote.scheme

import unnamed.vx6

data class VideoEditModelScheme(
    @vx6(name = "id") val id: String?,
    @vx6(name = "model") val model: String?,
    @vx6(name = "name") val name: String?,
    @vx6(name = "creditsPerSecond") val creditsPerSecond: Int?,
    @vx6(name = "resolutions") val resolutions: List<VideoEditResolutionScheme>? = null,
    @vx6(name = "isDefault") val isDefault: Boolean? = null,
    @vx6(name = "minAllowedSeconds") val minAllowedSeconds: Int? = null,
    @vx6(name = "maxAllowedSeconds") val maxAllowedSeconds: Int? = null,
    @vx6(name = "maxFileSize") val maxFileSize: Int? = null,
    @vx6(name = "maxPromptLength") val maxPromptLength: Int? = null
)
