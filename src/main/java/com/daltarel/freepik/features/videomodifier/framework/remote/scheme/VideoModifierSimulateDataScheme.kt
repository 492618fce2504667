/*
 * Moshi reads the data object of a simulate response into this class by its JSON key names.
 */
package com.daltarel.freepik.features.videomodifier.framework.remote.scheme

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a missing key stays null.
 */
data class VideoModifierSimulateDataScheme(
  @Json(name = "duration") val duration: Int? = null,
  @Json(name = "creditsCost") val creditsCost: Int? = null,
  @Json(name = "isUnlimited") val isUnlimited: Boolean? = null,
)
