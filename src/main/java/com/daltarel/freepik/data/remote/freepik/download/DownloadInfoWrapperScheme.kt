/*
 * Holds a decoded download response that carries either a link or an error, and asDomainModel
 * keeps only the link, converted through DownloadLinkScheme.
 */
package com.daltarel.freepik.data.remote.freepik.download

import com.daltarel.freepik.data.remote.freepik.error.ErrorScheme
import com.squareup.moshi.Json
import unnamed.DownloadInfoWrapper

data class DownloadInfoWrapperScheme(
    @Json(name = "data") val data: DownloadLinkScheme? = null,
    @Json(name = "error") val error: ErrorScheme? = null
) {
    fun asDomainModel(): DownloadInfoWrapper {
        return DownloadInfoWrapper(
            data = this.data?.asDomainModel()
        )
    }

    companion object {
        /**
         * Both fields are null here, so converting it yields a wrapper with null data.
         */
        val empty = DownloadInfoWrapperScheme()
    }
}
