package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The stored wallet (Room `wallet-db`). The member names are the ones its implementation and
 * callers use: selectStyle reads by id, saveSelection stores, fetchStyles clears, fetchFilters
 * reads the stored wallet, and the three flows observe credits available, the plan's total credits
 * and the registered flag.
 */
interface WalletRepository {
    suspend fun selectStyle(walletId: String?): UserWalletConfiguration?

    suspend fun saveSelection(wallet: UserWalletConfiguration)

    suspend fun fetchStyles()

    suspend fun fetchFilters(): UserWalletConfiguration?

    fun getLoadingState(): Flow<Int?>

    fun getErrorState(): Flow<Int>

    fun getProgress(): Flow<Boolean?>
}
