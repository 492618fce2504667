package com.daltarel.freepik.data.remote.freepik.download

import com.daltarel.freepik.data.remote.freepik.error.ErrorScheme
import unnamed.DownloadInfoWrapper
import unnamed.JsonFieldName

data class DownloadInfoWrapperScheme(
    @JsonFieldName(name = "data") val data: DownloadLinkScheme? = null,
    @JsonFieldName(name = "error") val error: ErrorScheme? = null
) {
    /**
     * Only data is mapped and the error object is dropped, so an error response maps to a wrapper
     * with null data.
     */
    fun asDomainModel(): DownloadInfoWrapper {
        return DownloadInfoWrapper(
            data = this.data?.asDomainModel()
        )
    }

    companion object {
        val empty = DownloadInfoWrapperScheme()
    }
}
