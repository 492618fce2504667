package unnamed

/** Built by the dependency graph (case 169) from what it passes in. */
class PostPurchaseActions(
    val userRepository: UserRepository,
    val purchaseSync: PurchaseSync,
    val tokenReader: SessionTokenReader,
    val feedRefresher: FeedRefresher,
)
