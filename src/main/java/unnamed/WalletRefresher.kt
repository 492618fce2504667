package unnamed

/** Built by the dependency graph (case 169) from what it passes in. */
class WalletRefresher(
    val userRefresher: UserRefresher,
    val walletRepository1: WalletRepository,
)
