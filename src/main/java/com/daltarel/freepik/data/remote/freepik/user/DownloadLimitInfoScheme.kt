/*
 * Moshi reads the "downloads" JSON key into a non-null Int, and the class converts that value into
 * the profile feature's DownloadLimitInfo.
 */
package com.daltarel.freepik.data.remote.freepik.user

import com.daltarel.freepik.features.profile.domain.model.DownloadLimitInfo
import com.squareup.moshi.Json

/**
 * @package com.daltarel.freepik.data.remote.freepik.user
 */
data class DownloadLimitInfoScheme(
    @Json(name = "downloads") val downloads: Int
) {

    /**
     * >>================================================================<<
     * | METHODS                                                          |
     * >>================================================================<<
     */
    fun asDomainModel(): DownloadLimitInfo {
        // The count passes through unchanged, so a response of 3 downloads gives a
        // DownloadLimitInfo holding 3.
        return DownloadLimitInfo(downloads)
    }
}
