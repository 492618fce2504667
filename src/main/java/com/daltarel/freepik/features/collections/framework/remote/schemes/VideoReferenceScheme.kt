/*
 * Video reference whose JSON keys are set by Moshi @Json, mapping snake_case media_id to mediaId
 * while creationId keeps its camelCase key; every field defaults to null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

data class VideoReferenceScheme(
    @Json(name = "type") val type: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "media_id") val mediaId: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "duration") val duration: Double? = null,
    @Json(name = "creationId") val creationId: String? = null
)
