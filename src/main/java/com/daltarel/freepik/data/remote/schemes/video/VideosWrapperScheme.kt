/*
 * Holds one page of videos from a response, with the list read from the JSON key items and the
 * pagination from metas.
 */
package com.daltarel.freepik.data.remote.schemes.video

import com.daltarel.freepik.framework.remote.profile.schemes.PaginationScheme

import com.squareup.moshi.Json

data class VideosWrapperScheme(
    @Json(name = "items")
    val data: List<VideoScheme>? = null,
    @Json(name = "metas")
    val paginationScheme: PaginationScheme? = null
)
