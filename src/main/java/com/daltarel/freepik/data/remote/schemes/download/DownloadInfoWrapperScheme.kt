/*
 * Parses a response with optional link and error parts; asDomainModel passes on only the link and
 * drops the error.
 */
package com.daltarel.freepik.data.remote.schemes.download

import com.daltarel.freepik.data.remote.schemes.error.ErrorScheme
import com.squareup.moshi.Json
import unnamed.DownloadInfoWrapper

data class DownloadInfoWrapperScheme(
    @Json(name = "data")
    val data: DownloadLinkScheme? = null,
    @Json(name = "error")
    val error: ErrorScheme? = null
) {
    fun asDomainModel() = DownloadInfoWrapper(
        data = data?.asDomainModel()
    )

    companion object {
        // Both parts are null, so this maps to a wrapper with null data.
        val empty = DownloadInfoWrapperScheme(data = null)
    }
}
