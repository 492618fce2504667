/*
 * Maps a download link's filename, url and optional prompt from JSON into a DownloadLink.
 */
package com.daltarel.freepik.data.remote.freepik.download

import com.squareup.moshi.Json
import unnamed.DownloadLink

data class DownloadLinkScheme(
    @Json(name = "filename") val filename: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "prompt") val prompt: String? = "",
) {
    fun asDomainModel(): DownloadLink {
        // A JSON null prompt becomes an empty string here, so DownloadLink never receives null for
        // it.
        return DownloadLink(
            filename = this.filename,
            url = this.url,
            prompt = this.prompt.orEmpty()
        )
    }
}
