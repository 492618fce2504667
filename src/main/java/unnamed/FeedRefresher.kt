package unnamed

/** Built by the dependency graph (case 169) from what it passes in. */
class FeedRefresher(
    val feedRepository: FeedRepository,
    val walletRepository: WalletRepository,
)
