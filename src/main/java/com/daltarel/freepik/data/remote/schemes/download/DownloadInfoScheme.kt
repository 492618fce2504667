/*
 * Parses the JSON current and limit counts into a DownloadInfo; a missing count stays null rather
 * than becoming zero.
 */
package com.daltarel.freepik.data.remote.schemes.download

import com.squareup.moshi.Json
import unnamed.DownloadInfo

data class DownloadInfoScheme(
    @Json(name = "current")
    val todayDownloads: Int? = null,
    @Json(name = "limit")
    val limit: Int? = null
) {
    fun asDomainModel(): DownloadInfo = DownloadInfo(
        todayDownloads = todayDownloads,
        limit = limit
    )
}
