package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Any Exception from the fetch, the mapping or the retry, other than cancellation, becomes a
 * Result2.Failure instead of propagating.
 */
suspend operator fun VideoModifierHistoryRepositoryImpl.invoke(
    e: Conversation,
): Result2<Unit> =
    try {
        val timestamp = fetcher.fetch().first()
        val parsedTimestamp = toEntity(e, timestamp)
        retryableSource.retryRepository(parsedTimestamp)
        Result2.Success(Unit)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Exception) {
        Result2.Failure(ErrorMapper.mapThrowable(throwable))
    }
