package com.daltarel.freepik.data.remote.freepik.download

import unnamed.DownloadInfo
import unnamed.JsonFieldName

data class DownloadInfoScheme(
    @JsonFieldName(name = "current") val todayDownloads: Int? = null,
    @JsonFieldName(name = "limit") val limit: Int? = null
) {
    /**
     * A missing "current" or "limit" passes through as null, not zero.
     */
    fun asDomainModel(): DownloadInfo {
        return DownloadInfo(
            todayDownloads = this.todayDownloads,
            limit = this.limit
        )
    }
}
