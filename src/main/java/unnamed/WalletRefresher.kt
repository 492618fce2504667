package unnamed

/**
 * Built by the dependency graph (case 169): the post-purchase sync reads the user's wallet
 * configuration through it, i.e. the stored wallet.
 */
class WalletRefresher(
    val userRefresher: UserRefresher,
    val walletRepository1: WalletRepository,
) : AssetRepository {
    override suspend fun fetchUserWalletConfiguration(): UserWalletConfiguration? = walletRepository1.fetchFilters()
}
