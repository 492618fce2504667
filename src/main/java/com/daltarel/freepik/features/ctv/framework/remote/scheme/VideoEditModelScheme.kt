/*
 * Describes one video edit model as the remote JSON carries it, with each key bound by Moshi's
 * Json annotation.
 */
package com.daltarel.freepik.features.ctv.framework.remote.scheme

import com.squareup.moshi.Json

data class VideoEditModelScheme(
    @Json(name = "id") val id: String?,
    @Json(name = "model") val model: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "creditsPerSecond") val creditsPerSecond: Int?,
    @Json(name = "resolutions") val resolutions: List<VideoEditResolutionScheme>? = null,
    @Json(name = "isDefault") val isDefault: Boolean? = null,
    @Json(name = "minAllowedSeconds") val minAllowedSeconds: Int? = null,
    @Json(name = "maxAllowedSeconds") val maxAllowedSeconds: Int? = null,
    @Json(name = "maxFileSize") val maxFileSize: Int? = null,
    @Json(name = "maxPromptLength") val maxPromptLength: Int? = null
)
