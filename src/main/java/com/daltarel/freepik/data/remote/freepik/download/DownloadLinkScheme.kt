package com.daltarel.freepik.data.remote.freepik.download

import unnamed.DownloadLink
import unnamed.JsonFieldName

data class DownloadLinkScheme(
    @JsonFieldName(name = "filename") val filename: String = "",
    @JsonFieldName(name = "url") val url: String = "",
    @JsonFieldName(name = "prompt") val prompt: String? = "",
) {
    /**
     * A JSON null prompt becomes an empty string; absent filename and url default to empty.
     */
    fun asDomainModel(): DownloadLink {
        return DownloadLink(
            filename = this.filename,
            url = this.url,
            prompt = this.prompt.orEmpty()
        )
    }
}
