package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The stored wallet (table `wallet`), kept as a single row.
 */
@Dao
interface WalletDao {
    /** Removes every wallet row, so a following insert leaves exactly one. */
    @Query("DELETE FROM wallet")
    suspend fun clearWallet()

    @Query("SELECT * FROM wallet LIMIT 1")
    suspend fun getWallet(): WalletEntity?

    /** Returns the wallet with this id, or null when none exists. */
    @Query("SELECT * FROM wallet WHERE walletId = :walletId LIMIT 1")
    suspend fun getWalletById(walletId: String): WalletEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWallet(wallet: WalletEntity)

    /** Always runs the delete to completion before the insert. */
    @Transaction
    suspend fun replaceWallet(wallet: WalletEntity) {
        clearWallet()
        insertWallet(wallet)
    }

    @Query("SELECT creditsAvailable FROM wallet LIMIT 1")
    fun observeCreditsAvailable(): Flow<Int?>

    @Query("SELECT totalCreditsOfPlan FROM wallet LIMIT 1")
    fun observeTotalCreditsOfPlan(): Flow<Int>

    @Query("SELECT isRegistered FROM wallet LIMIT 1")
    fun observeIsRegistered(): Flow<Boolean?>
}
