package com.daltarel.freepik.data.remote.freepik.video

import com.daltarel.freepik.data.remote.freepik.common.PaginationScheme
import unnamed.JsonFieldName

/**
 * One page of videos. "items" fills data and "metas" fills paginationScheme; either may be absent
 * and stays null.
 */
data class VideosWrapperScheme(
    @JsonFieldName(name = "items")
    val data: List<VideoScheme>? = null,
    @JsonFieldName(name = "metas")
    val paginationScheme: PaginationScheme? = null,
)
