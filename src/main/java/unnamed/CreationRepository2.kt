/*
 * Implements the video API service by building one coroutine object per request and running it
 * through CoroutineRunner.execute, whose result is returned unchanged. Each coroutine receives
 * this repository, which gives it access to api, config and baseUrl. getRemainingQuota works
 * differently: it awaits the current value of the session provider's connection-count source.
 */
package unnamed

class CreationRepository2(
    val api: EditVideoApi,
    val config: TextBundle,
    val sessionProvider: UserInfoRepository
) : VideoApiService {

    /**
     * Recomputed from config.firstText on every read, so later config changes show up without
     * rebuilding the repository.
     */
    val baseUrl: String get() = ColorSpaceConstants.resolve(config.firstText)

    suspend fun getRemainingQuota(): Long {
        val source = sessionProvider.observeConnectionCount()
        // The awaited value must be a Number, and it is narrowed to Int before being widened to
        // Long.
        return (ThumbnailFetcher.awaitValue(source) as Number).toInt().toLong()
    }

    override suspend fun downloadFile(creationId: Long, userId: Long, key: String): Any? {
        return CoroutineRunner.execute(DownloadFileCoroutine(this, creationId, userId, key, null))
    }

    override suspend fun deleteItem(id: Long, key: String): Any? {
        return CoroutineRunner.execute(DeleteItemCoroutine(this, id, key, null))
    }

    override suspend fun submitRating(creationId: Long, userId: Long, key: String, value: String): Any? {
        return CoroutineRunner.execute(SubmitRatingCoroutine(creationId, userId, this, null, key, value))
    }

    override suspend fun requestSignedUrl(id: Long, key: String, value: String, position: PlaybackPosition): Any? {
        return CoroutineRunner.execute(RequestSignedUrlCoroutine(this, id, key, value, position, null))
    }

    override suspend fun submitFeedback(creationId: Long, userId: Long, key: String, value: String): Any? {
        return CoroutineRunner.execute(SubmitFeedbackCoroutine(creationId, userId, this, null, key, value))
    }

    override suspend fun fetchPage(creationId: Long, userId: Long, key: String, value: String): Any? {
        return CoroutineRunner.execute(FetchPageCoroutine(creationId, userId, this, null, key, value))
    }

    override suspend fun queryPage(creationId: Long, userId: Long, key: String, value: String): Any? {
        // Unlike the other key/value calls, this one passes value before key.
        return CoroutineRunner.execute(QueryPageCoroutine(creationId, userId, this, null, value, key))
    }
}
