/*
 * Cancel request body; creationId is serialized under the creation_id key.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

import com.squareup.moshi.Json

data class CancelVideoRequestScheme(
    @Json(name = "creation_id")
    val creationId: Long,
)
