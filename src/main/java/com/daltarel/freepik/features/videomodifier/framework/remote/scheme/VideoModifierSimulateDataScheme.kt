package com.daltarel.freepik.features.videomodifier.framework.remote.scheme

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so a missing JSON key stays null.
 */
data class VideoModifierSimulateDataScheme(
  @JsonFieldName(name = "duration") val duration: Int? = null,
  @JsonFieldName(name = "creditsCost") val creditsCost: Int? = null,
  @JsonFieldName(name = "isUnlimited") val isUnlimited: Boolean? = null,
)
