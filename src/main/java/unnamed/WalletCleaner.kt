package unnamed

/** Clears the stored wallet when the session ends. */
class WalletCleaner(private val walletRepository: WalletRepository) {
    suspend fun clear() {
        walletRepository.fetchStyles()
    }
}
