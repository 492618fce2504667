/*
 * Asks the wallet endpoint whether the user is banned from unlimited use; a failed call or missing
 * bans both count as not banned.
 */
package unnamed

class BannedFromUnlimitedChecker(
    val pikasoApi: FreepikApi
) {
    suspend fun isBannedFromUnlimited(): Boolean {
        return when (
            val apiResult = tryPikasoCall { pikasoApi.getWallet() }
        ) {
            is Result2.Success -> apiResult.value.bans?.bannedFromUnlimited ?: false
            is Result2.Failure -> false
        }
    }
}
