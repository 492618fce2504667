/*
 * Returns the wallet scheme from memory while it is at most five minutes old; otherwise it calls
 * getWallet and stores only successful results, together with their time.
 */
package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.PikasoWalletScheme

/**
 * Caches the wallet scheme for five minutes unless a refresh is forced.
 */
class WalletSchemeCache(private val repository: FreepikApi) {

    @Volatile
    private var cachedScheme: PikasoWalletScheme? = null

    @Volatile
    private var cachedAtMillis: Long = 0L

    suspend fun fetchWalletScheme(forceRefresh: Boolean): Result2<PikasoWalletScheme> {
        val now = System.currentTimeMillis()
        val cached = cachedScheme
        // An age of exactly 300000 ms still counts as fresh, and a failed fetch keeps the old
        // entry and its time.
        if (!forceRefresh && cached != null && (now - cachedAtMillis) <= 300_000L) {
            return Result2.Success(cached)
        }
        return tryPikasoCall { repository.getWallet() }.also { result ->
            if (result is Result2.Success) {
                cachedScheme = result.value
                cachedAtMillis = System.currentTimeMillis()
            }
        }
    }
}
