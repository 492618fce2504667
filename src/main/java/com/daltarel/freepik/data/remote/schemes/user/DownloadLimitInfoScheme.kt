/*
 * Maps the JSON "downloads" integer, bound through Moshi's Json annotation, one-to-one onto the
 * profile domain's DownloadLimitInfo.
 */
package com.daltarel.freepik.data.remote.schemes.user

import com.squareup.moshi.Json

import com.daltarel.freepik.features.profile.domain.model.DownloadLimitInfo

data class DownloadLimitInfoScheme(
    @Json(name = "downloads")
    val downloads: Int,
) {
    fun asDomainModel(): DownloadLimitInfo {
        return DownloadLimitInfo(
            downloads = downloads,
        )
    }
}
