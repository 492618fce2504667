package unnamed

/**
 * The wallet remote source: reads a wallet (GET user/wallet/{walletId}) and gives it as the
 * app's [UserWalletConfiguration].
 */
interface UseCaseInfoSource {

    suspend fun fetchFormUseCaseInfo(partialUrl: String): ResultWrapper<UserWalletConfiguration>
}
