package com.daltarel.freepik.features.videomodifier.framework.remote.scheme

import unnamed.JsonFieldName

/**
 * success is not checked here. data stays null when the key is absent.
 */
data class VideoModifierSimulateResponseScheme(
  @JsonFieldName(name = "success") val success: Boolean? = null,
  @JsonFieldName(name = "data") val data: VideoModifierSimulateDataScheme? = null,
)
