package unnamed

/**
 * Maps a download request & its child raw data into a fully populated report
 */
class DownloadRecordMapper(
    private val store: DownloadDao,
) {
    /**
     * Constructs summary record of the download
     */
    suspend fun buildDownloadRecord(
        req: DownloadRequest,
        id: String
    ): VideoProcessingJobView {
        // The result can be null. Its fields then fall back to the current time, an empty name and
        // zero duration and size.
        val child = store.fetchResult(id)
        val job = req.params
        // With no params, the id text becomes "null". A queued job overrides the request status.
        return VideoProcessingJobView(
            job?.id.toString(),
            0L,
            child?.timestampMs ?: System.currentTimeMillis(),
            if (job != null && LazyFactory.isQueued(job)) ModelFamily.QUEUED
                else req.status,
            "",
            job?.prompt,
            child?.uri,
            child?.name ?: "",
            child?.durationMs ?: 0L,
            child?.sizeBytes ?: 0L,
        )
    }
}
