/*
 * Implements DataSource3 by passing each call, arguments unchanged, to the wrapped VideoApiService
 * and returning its result as Any?. It adds no caching, retry or catching, so whatever the
 * delegate throws, cancellation included, reaches the caller as thrown.
 */
package unnamed

internal class DelegatingStore(
    private val delegate: VideoApiService
) : DataSource3 {
    override suspend fun deleteItem(id: Long, key: String): Any? = delegate.deleteItem(id, key)

    override suspend fun submitFeedback(id: Long, targetId: Long, key: String, value: String): Any? =
        delegate.submitFeedback(id, targetId, key, value)

    /**
     * scope is forwarded as given; this is the only call that takes a PlaybackPosition.
     */
    override suspend fun requestSignedUrl(id: Long, key: String, value: String, scope: PlaybackPosition): Any? =
        delegate.requestSignedUrl(id, key, value, scope)

    override suspend fun submitRating(id: Long, targetId: Long, key: String, value: String): Any? =
        delegate.submitRating(id, targetId, key, value)

    override suspend fun downloadFile(id: Long, targetId: Long, key: String): Any? =
        delegate.downloadFile(id, targetId, key)

    override suspend fun fetchPage(id: Long, targetId: Long, key: String, value: String): Any? =
        delegate.fetchPage(id, targetId, key, value)

    override suspend fun queryPage(id: Long, targetId: Long, key: String, value: String): Any? =
        delegate.queryPage(id, targetId, key, value)
}
