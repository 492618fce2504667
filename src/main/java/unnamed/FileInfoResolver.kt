/*
 * Builds a VideoJobItem from an AnchorOffsetPair plus the record returned by the repository's
 * deleteModel call for url. Each field missing from that record gets a default, and the second and
 * fifth constructor arguments are always 0L and "".
 */
package unnamed

class FileInfoResolver(
    val remote: EditModelRepository
) {

    /**
     * Builds a [VideoJobItem] for [job] from the data fetched for [url].
     */
    suspend operator fun invoke(job: AnchorOffsetPair, url: String): VideoJobItem {
        val completedJob = remote.deleteModel(url)
        // A null offset gives the string "null" here, not a null id.
        val jobId = job.offset?.id.toString()
        // When there is no remote record, the current wall-clock time stands in as the timestamp.
        val timestamp = completedJob?.timestamp ?: System.currentTimeMillis()
        val identifier = job.anchor
        val format = job.offset?.format
        val imageUri = completedJob?.referenceUri
        val prompt = completedJob?.prompt ?: ""
        val queueTimeMs = completedJob?.queueTimeMs ?: 0L
        val generationTimeMs = completedJob?.generationTimeMs ?: 0L

        return VideoJobItem(
            jobId,
            0L,
            timestamp,
            identifier,
            "",
            format,
            imageUri,
            prompt,
            queueTimeMs,
            generationTimeMs
        )
    }
}
