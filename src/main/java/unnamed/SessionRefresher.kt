/*
 * Refreshes a stored session behind a mutex. A snapshot of the stored values is taken before
 * locking and compared with one taken inside the lock, so a caller that waited while another
 * refresh changed them returns Refreshed without calling the endpoint. Otherwise the exchange runs
 * on the IO dispatcher. Its response is written through sessionUpdater only if the store still
 * holds the token that was sent. Failures become Rejected, which the code treats as the session
 * ending, or Failed, which leaves the session in place; cancellation is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Refreshes the stored Freepik session against the auth token endpoint.
 */
internal class SessionRefresher(
    private val sessionStore: SessionStatusReader,
    private val configProvider: SessionAction,
    private val tokenApi: AuthStateHolder,
    private val sessionUpdater: SessionObserver,
) {
    /** Keeps refreshes from overlapping. */
    private val refreshMutex = Mutex()

    /**
     * Returns NoRefreshToken when storedAccessToken() is empty inside the lock, Refreshed when
     * either stored value changed since the call began, and otherwise the result of a real
     * exchange.
     */
    suspend fun refreshStoredSession(): SessionRefreshResult {
        // Taken before waiting for the lock, to notice a refresh that finished meanwhile.
        val observed = StoredSession(
            accessToken = configProvider.dataSource.refreshToken.orEmpty(),
            refreshToken = sessionStore.storedAccessToken(),
        )

        return refreshMutex.withLock {
            val current = StoredSession(
                accessToken = configProvider.dataSource.refreshToken.orEmpty(),
                refreshToken = sessionStore.storedAccessToken(),
            )

            // This check comes before the comparison, so an emptied store reports NoRefreshToken
            // even if the snapshot also changed.
            if (current.refreshToken.isEmpty()) {
                SessionRefreshResult.NoRefreshToken
            } else if (current != observed) {
                Timber.tag("Freepik Debug")
                    .d("Freepik debug - session already refreshed by a concurrent caller, skipping")
                SessionRefreshResult.Refreshed
            } else {
                // This still runs inside withLock, so the next caller waits until the stored
                // values are updated before taking its own snapshot.
                withContext(Dispatchers.IO) { refreshToken(current.refreshToken) }
            }
        }
    }

    private suspend fun refreshToken(refreshToken: String): SessionRefreshResult {
        return try {
            when (val result = tokenApi.exchangeRefreshToken(refreshToken)) {
                is ResultWrapper.Success -> {
                    val login = result.value.toLoginResponseView()

                    // A null mapped view or an empty access token gives Failed and stores nothing.
                    if (login?.accessToken.isNullOrEmpty()) {
                        Timber.tag("Freepik Debug")
                            .w("Freepik debug - token/refresh answered 200 without an access token")
                        SessionRefreshResult.Failed(ApiError.MissingAccessToken)
                    } else {
                        // The store is read again after the network call, since it may have been
                        // cleared or given a different token while the request was in flight. A
                        // different token means another update already stored a session, so the
                        // response is dropped and Refreshed is returned.
                        val current = sessionStore.storedAccessToken()
                        when {
                            current.isEmpty() -> {
                                Timber.tag("Freepik Debug")
                                    .d("Freepik debug - session ended while refreshing, discarding the response")
                                SessionRefreshResult.NoRefreshToken
                            }
                            current != refreshToken -> {
                                Timber.tag("Freepik Debug")
                                    .d("Freepik debug - session replaced while refreshing, discarding the response")
                                SessionRefreshResult.Refreshed
                            }
                            else -> {
                                // Keep the refresh token used for the request when the response carries none.
                                sessionUpdater.updateParams(login.withToken(refreshToken))
                                SessionRefreshResult.Refreshed
                            }
                        }
                    }
                }
                is ResultWrapper.Failure -> handleRefreshFailure(result.error, refreshToken)
            }
        } catch (cancel: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into
            // Failed by the catch below.
            throw cancel
        } catch (e: Exception) {
            Timber.tag("Freepik Debug").e(e, "Freepik debug - unexpected failure while refreshing the session")
            SessionRefreshResult.Failed(ApiError.MessageError(e.message ?: ""))
        }
    }

    /**
     * Sorts a failed refresh into a rejected session or a failure that leaves the session alone.
     */
    private fun handleRefreshFailure(error: ApiError, attempted: String): SessionRefreshResult {
        // Only a ProviderError with a 4xx status, such as 401, counts through the else branch; a
        // 503 ProviderError gives Failed.
        val rejectedByProvider =
            error is ApiError.ProviderError && error.statusCode in 400..499

        // NotFound and BanAppError end the session just like a 4xx; timeouts, network errors,
        // rate limits and unavailability are transient. Every other error returns Failed.
        val sessionEnded = when (error) {
            is ApiError.Timeout,
            is ApiError.NetworkError,
            is ApiError.RateLimited,
            is ApiError.Unavailable,
            -> false
            is ApiError.NotFound,
            is ApiError.BanAppError,
            -> true
            else -> rejectedByProvider
        }

        if (sessionEnded) {
            val current = sessionStore.storedAccessToken()
            return when {
                // A rejection of a token that is no longer stored is ignored as Refreshed, because
                // the store already holds a different session; an empty store skips this branch
                // and yields Rejected.
                current.isNotEmpty() && current != attempted -> {
                    Timber.tag("Freepik Debug")
                        .d("Freepik debug - token/refresh rejected a token that was already replaced, skipping")
                    SessionRefreshResult.Refreshed
                }
                error is ApiError.NotFound -> {
                    Timber.tag("Freepik Debug")
                        .e("Freepik debug - token/refresh answered 404: the IdP rejected this client_id/client_secret pair. Check FREEPIK_PROFILE_API_KEY in the build.")
                    SessionRefreshResult.Rejected(error)
                }
                else -> {
                    Timber.tag("Freepik Debug")
                        .w("Freepik debug - token/refresh rejected the stored refresh token: $error")
                    SessionRefreshResult.Rejected(error)
                }
            }
        }

        Timber.tag("Freepik Debug").w("Freepik debug - transient token/refresh failure: $error")
        return SessionRefreshResult.Failed(error)
    }

    /**
     * Returns the receiver unchanged when its refresh token is non-empty; otherwise it returns a
     * copy with only refreshToken set.
     */
    private fun LoginResponseView.withToken(refreshToken: String): LoginResponseView {
        if (!this.refreshToken.isNullOrEmpty()) return this
        return copy(refreshToken = refreshToken)
    }

    /**
     * The snapshot compared in refreshStoredSession: accessToken holds the config's refreshToken,
     * with null read as empty, and refreshToken holds storedAccessToken().
     */
    private data class StoredSession(
        val accessToken: String,
        val refreshToken: String,
    )

    internal sealed interface SessionRefreshResult {
        /** The stored session is current; nothing more to do. */
        data object Refreshed : SessionRefreshResult

        /** No refresh token is stored. */
        data object NoRefreshToken : SessionRefreshResult

        /** The token endpoint rejected the session. */
        data class Rejected(val error: ApiError) : SessionRefreshResult

        /** The refresh failed without the session being rejected. */
        data class Failed(val error: ApiError) : SessionRefreshResult
    }
}
