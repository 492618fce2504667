/*
 * Request body carrying only the mime type, serialized under mime_type.
 */
package com.daltarel.freepik.features.brandkit.framework.remote.model

import com.squareup.moshi.Json

data class TemporalUploadUrlRequestScheme(
  @Json(name = "mime_type") val mimeType: String,
)
