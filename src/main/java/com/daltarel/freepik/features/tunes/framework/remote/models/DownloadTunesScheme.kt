package com.daltarel.freepik.features.tunes.framework.remote.models

import com.squareup.moshi.Json

/**
 * Scheme to define the structure of download response from API for the datasource.
 *
 * @property [downloadUrl] URL of download.
 */
data class DownloadTunesScheme(
    @Json(name = "download_url")
    val downloadUrl: String? = null
)
