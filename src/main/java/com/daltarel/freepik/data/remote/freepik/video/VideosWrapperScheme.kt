/*
 * Holds one page of videos from the JSON items array with its metas pagination, both null when
 * absent.
 */
package com.daltarel.freepik.data.remote.freepik.video

import com.daltarel.freepik.data.remote.freepik.common.PaginationScheme
import com.squareup.moshi.Json

data class VideosWrapperScheme(
    @Json(name = "items")
    val data: List<VideoScheme>? = null,
    @Json(name = "metas")
    val paginationScheme: PaginationScheme? = null,
)
