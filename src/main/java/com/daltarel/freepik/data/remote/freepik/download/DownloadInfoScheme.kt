/*
 * Moshi maps a JSON object's "current" and "limit" counts into this class, and asDomainModel
 * copies both nullable values unchanged into DownloadInfo.
 */
package com.daltarel.freepik.data.remote.freepik.download

import com.squareup.moshi.Json
import unnamed.DownloadInfo

data class DownloadInfoScheme(
    @Json(name = "current") val todayDownloads: Int? = null,
    @Json(name = "limit") val limit: Int? = null
) {
    fun asDomainModel(): DownloadInfo {
        return DownloadInfo(
            todayDownloads = this.todayDownloads,
            limit = this.limit
        )
    }
}
