package unnamed

import kotlinx.coroutines.flow.Flow

/** Observes the credits available in the stored wallet (null while none is stored). */
class WalletBalanceReader(private val walletRepository: WalletRepository) {
    fun creditsAvailable(): Flow<Int?> = walletRepository.getLoadingState()
}
