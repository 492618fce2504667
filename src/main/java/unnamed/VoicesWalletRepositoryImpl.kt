/*
 * Reads and writes the wallet table through Room's connection API. One-shot queries run via
 * performSuspending with read-only and transaction flags, while the observe methods use createFlow
 * so their query reruns whenever the wallet table changes. Writes go through WalletInsertAdapter,
 * and readWallet turns a result row into a WalletEntity. Every query reads only the first row
 * returned, so callers get at most one wallet.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Room implementation of [WalletDao]. */
class VoicesWalletRepositoryImpl(
    private val database: RoomDatabase,
) : WalletDao {

    /**
     * One adapter per repository, reused by every insertWallet call.
     */
    private val insertAdapter = WalletInsertAdapter()

    /**
     * Runs as a write inside a transaction; the DELETE has no WHERE clause, so it removes every
     * wallet row.
     */
    override suspend fun clearWallet(): Unit =
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM wallet").use { statement ->
                statement.step()
            }
        }

    /**
     * Runs read-only without a transaction and returns whichever row SQLite yields first, or null
     * when the table is empty.
     */
    override suspend fun getWallet(): WalletEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM wallet LIMIT 1").use { statement ->
                if (statement.step()) readWallet(statement) else null
            }
        }

    /**
     * walletId is bound to the single placeholder at index 1, so the value is matched as text and
     * never spliced into the SQL.
     */
    override suspend fun getWalletById(walletId: String): WalletEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM wallet WHERE walletId = ? LIMIT 1").use { statement ->
                statement.bindText(1, walletId)
                if (statement.step()) readWallet(statement) else null
            }
        }

    override suspend fun insertWallet(wallet: WalletEntity): Unit =
        performSuspending(database, false, true) { insertAdapter.insert(it, wallet) }

    /**
     * Runs WalletDao's default replaceWallet inside one transaction, so all of its steps commit or
     * roll back together.
     */
    override suspend fun replaceWallet(wallet: WalletEntity) {
        performInTransactionSuspending(database) {
            super.replaceWallet(wallet)
        }
    }

    /**
     * createFlow reruns the query on every change to the wallet table and emits null when there is
     * no row or the column is NULL.
     */
    override fun observeCreditsAvailable(): Flow<Int?> =
        createFlow(database, false, arrayOf("wallet")) { connection ->
            connection.prepare("SELECT creditsAvailable FROM wallet LIMIT 1").use { statement ->
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            }
        }

    /** Emits the plan's total credits, or 0 when no wallet row exists. */
    override fun observeTotalCreditsOfPlan(): Flow<Int> =
        createFlow(database, false, arrayOf("wallet")) { connection ->
            connection.prepare("SELECT totalCreditsOfPlan FROM wallet LIMIT 1").use { statement ->
                if (statement.step()) statement.getLong(0).toInt() else 0
            }
        }

    /**
     * Any non-zero stored value emits true, for example 2; a missing row or a NULL column emits
     * null.
     */
    override fun observeIsRegistered(): Flow<Boolean?> =
        createFlow(database, false, arrayOf("wallet")) { connection ->
            connection.prepare("SELECT isRegistered FROM wallet LIMIT 1").use { statement ->
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() != 0 else null
            }
        }

    /**
     * Maps the current row. Columns are looked up by name, so the column order of SELECT * does
     * not matter; the flags are stored as integers and any non-zero value reads as true. Only
     * disabledPermissionsToolsJson may be NULL.
     */
    private fun readWallet(statement: SQLiteStatement): WalletEntity {
        fun text(name: String) = statement.getText(getColumnIndexOrThrow(statement, name))
        // Converting Long to Int keeps only the low 32 bits, so a stored 4294967297 would read as
        // 1.
        fun int(name: String) = statement.getLong(getColumnIndexOrThrow(statement, name)).toInt()
        fun flag(name: String) = int(name) != 0
        // Looked up once because both the NULL check and the read need it.
        val jsonIndex = getColumnIndexOrThrow(statement, "disabledPermissionsToolsJson")
        // Arguments are positional, so they must follow WalletEntity's constructor order; swapping
        // two flags would still compile.
        return WalletEntity(
            text("walletId"),
            int("creditsAvailable"),
            int("totalCreditsOfPlan"),
            text("status"),
            text("productNameFriendly"),
            flag("hasCrown"),
            flag("hasLimitedCredits"),
            flag("hasSubscriptions"),
            flag("hasUsedAiCredits"),
            flag("hasUnlimitedTools"),
            flag("isAnonymous"),
            flag("isEnterprise"),
            flag("isFromCoupon"),
            flag("isOwnerTeams"),
            flag("isRegistered"),
            flag("isTeams"),
            flag("isWhitelist"),
            flag("needsDownloadsAttribution"),
            flag("canAccessToCheckout"),
            flag("canDownloadIconSvg"),
            flag("canDownloadResourcePremium"),
            flag("canUpgradeProduct"),
            flag("canDowngradeProduct"),
            flag("canUseIA"),
            flag("canUseProjects"),
            if (statement.isNull(jsonIndex)) null else statement.getText(jsonIndex),
        )
    }
}
