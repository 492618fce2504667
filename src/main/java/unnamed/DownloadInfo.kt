package unnamed

/** The user's download allowance: downloads made today and the daily limit (null when unknown). */
data class DownloadInfo(
    val todayDownloads: Int?,
    val limit: Int?,
)
