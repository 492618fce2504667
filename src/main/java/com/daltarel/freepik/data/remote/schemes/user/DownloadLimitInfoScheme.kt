package com.daltarel.freepik.data.remote.schemes.user

import fk.j_2

import com.daltarel.freepik.features.profile.domain.model.DownloadLimitInfo

data class DownloadLimitInfoScheme(
    @j_2(name = "downloads")
    val downloads: Int,
) {
    /**
     * Copies the count unchanged, with no range check, so zero or negative values pass through.
     */
    fun asDomainModel(): DownloadLimitInfo {
        return DownloadLimitInfo(
            downloads = downloads,
        )
    }
}
