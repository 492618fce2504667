/*
 * Moshi reads the success flag and nested data of a simulate response into this wrapper.
 */
package com.daltarel.freepik.features.videomodifier.framework.remote.scheme

import com.squareup.moshi.Json

data class VideoModifierSimulateResponseScheme(
  @Json(name = "success") val success: Boolean? = null,
  @Json(name = "data") val data: VideoModifierSimulateDataScheme? = null,
)
