/*
 * Wrapper of the models response; the list sits under the data key.
 */
package com.daltarel.freepik.features.ctv.framework.remote.scheme

import com.squareup.moshi.Json

data class VideoEditModelsResponseScheme(
    @Json(name = "data") val data: List<VideoEditModelScheme>?
)
