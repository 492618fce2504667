/*
 * Suspending remote calls for chunked uploads, upload cancellation, metadata, ranged reads and
 * record sync. Every call returns an untyped Any that callers must cast.
 */
package unnamed

interface TransferRemoteSource {
    suspend fun uploadChunk(uploadId: String, offset: Long, data: String, checksum: String): Any

    suspend fun cancelUpload(uploadId: String, sizeBytes: Long): Any

    suspend fun fetchMetadata(id: String): Any

    suspend fun downloadRange(id: String, rangeStart: Long, rangeEnd: Long): Any

    suspend fun syncRecord(id: String, checksum: String, payload: String): Any

    suspend fun fetchRange(id: String, rangeStart: Long, sizeBytes: Long): Any
}
