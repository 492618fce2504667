/*
 * Parses a file name and URL, each defaulting to empty when absent, into a DownloadLink.
 */
package com.daltarel.freepik.data.remote.schemes.download

import com.squareup.moshi.Json
import unnamed.DownloadLink

data class DownloadLinkScheme(
    @Json(name = "filename")
    val filename: String = "",
    @Json(name = "url")
    val url: String = ""
) {
    fun asDomainModel(): DownloadLink =
        DownloadLink(filename = filename, url = url)
}
