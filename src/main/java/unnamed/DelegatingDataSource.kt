/*
 * Implements FileUploadApi by forwarding each call, with its arguments in the same order, to the
 * wrapped ApiDataSource2 and returning that result unchanged; it holds no state of its own and
 * adds no behavior.
 */
package unnamed

import java.io.File

class DelegatingDataSource(
    val delegate: ApiDataSource2,
) : FileUploadApi {

    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    override fun refresh() = delegate.refresh()

    /**
     * Each override uses an expression body, so its return type is inferred from the delegate's
     * method and must stay compatible with the interface.
     */
    override suspend fun fetchList(request: List<*>) = delegate.fetchList(request)

    override suspend fun fetchPage(
        resourceType: String?,
        mediaType: String?,
        compositeId: String?,
    ) = delegate.fetchPage(resourceType, mediaType, compositeId)

    override suspend fun fetchItem() =
        delegate.fetchItem()

    override suspend fun fetchAll() = delegate.fetchAll()

    override suspend fun searchItems(
        results: List<*>,
        query: String?,
        offset: Int,
    ) = delegate.searchItems(results, query, offset)

    override suspend fun fetchDetails(
        assetId: String?,
        receivingDate: Int,
        statusCode: VideoModeAutoConfig?,
    ) = delegate.fetchDetails(assetId, receivingDate, statusCode)

    /**
     * Arguments are passed positionally, so reordering the delegate's same-typed String parameters
     * would shift values without a compile error.
     */
    override suspend fun uploadRecord(
        eventName: String?,
        referenceType: String?,
        s3Key: String?,
        fileName: String?,
        fileSize: Int,
        mimeType: String?,
        timestamp: List<*>?,
    ) = delegate.uploadRecord(eventName, referenceType, s3Key, fileName, fileSize, mimeType, timestamp)

    override suspend fun updateSettings(
        uploadType: VideoGenerated?,
        folderId: String?,
        subscriberId: Boolean?,
    ) = delegate.updateSettings(uploadType, folderId, subscriberId)

    override suspend fun saveSettings(
        uploadType: VideoGenerated?,
        folderId: String?,
        subscriberId: Boolean?,
    ) = delegate.saveSettings(uploadType, folderId, subscriberId)

    override suspend fun downloadFile(
        url: File?,
        imageUrl: String?,
        resourceIdParts: Int,
    ) = delegate.downloadFile(url, imageUrl, resourceIdParts)

    override suspend fun uploadFile(
        file: File?,
        uploadUrl: String?,
        limit: Boolean,
    ) = delegate.uploadFile(file, uploadUrl, limit)
}
