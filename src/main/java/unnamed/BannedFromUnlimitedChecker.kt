package unnamed

class BannedFromUnlimitedChecker(
    val pikasoApi: PikasoApi
) {
    suspend fun isBannedFromUnlimited(): Boolean {
        // A failed wallet call or missing bans counts as not banned.
        return when (
            val apiResult = (pikasoApi.service as PikasoService).getWallet(false)
        ) {
            is ApiResult.LoadResultSuccess -> apiResult.value.bans?.bannedFromUnlimited ?: false
            is ApiResult.Failure -> false
        }
    }
}
