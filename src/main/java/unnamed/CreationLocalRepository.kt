/*
 * Implements TransferRemoteSource by forwarding every call, with its arguments unchanged, to the
 * EditVideoApi held in database. Each call is wrapped in safeApiCall, so the return type and the
 * handling of a failed call come from that helper rather than from this class.
 */
package unnamed

class CreationLocalRepository(
    val database: EditVideoApi
) : TransferRemoteSource {
    override suspend fun uploadChunk(
        id: String,
        offset: Long,
        name: String,
        value: String,
    ) = safeApiCall { database.uploadChunk(id, offset, name, value) }

    override suspend fun cancelUpload(
        transferId: String,
        fileSize: Long,
    ) = safeApiCall { database.cancelUpload(transferId, fileSize) }

    override suspend fun fetchMetadata(
        id: String,
    ) = safeApiCall { database.fetchMetadata(id) }

    /**
     * start and end pass straight through; no ordering or bounds check happens here.
     */
    override suspend fun downloadRange(
        id: String,
        start: Long,
        end: Long,
    ) = safeApiCall { database.downloadRange(id, start, end) }

    override suspend fun syncRecord(
        id: String,
        name: String,
        value: String,
    ) = safeApiCall { database.syncRecord(id, name, value) }

    override suspend fun fetchRange(
        id: String,
        start: Long,
        end: Long,
    ) = safeApiCall { database.fetchRange(id, start, end) }
}
