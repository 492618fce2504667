package com.daltarel.freepik.data.remote.freepik.video

import com.daltarel.freepik.data.remote.freepik.common.PaginationScheme
import unnamed.JsonFieldName

/**
 * One page of videos. "items" fills data and "metas" fills paginationScheme; either may be absent
 * and stays null.
 */
data class VideosWrapperScheme(
    @field:JsonFieldName(name = "items")
    val data: List<VideoScheme>? = null,
    @field:JsonFieldName(name = "metas")
    val paginationScheme: PaginationScheme? = null,
)
