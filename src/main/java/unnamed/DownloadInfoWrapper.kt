package unnamed

/** The download link of a resource; data is null when the reply carried none. */
data class DownloadInfoWrapper(
    val data: DownloadLink?,
)
