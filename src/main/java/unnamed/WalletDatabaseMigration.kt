/*
 * Describes the version 2 wallet database to Room: how to create and drop its single wallet table,
 * what to do around opening and migrating, and how to check that an existing table matches the
 * expected layout. createAllTables builds the table and records the identity hash in
 * room_master_table. That hash must equal the identityHash passed to the superclass so that a
 * later open recognises the schema. onValidateSchema rebuilds the expected TableInfo column by
 * column and compares it with what TableInfo.read finds on the connection. The database reference
 * is used only in onOpen.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.wallet.framework.local.database.WalletDatabase_Impl

/**
 * identityHash must match the value that createAllTables inserts into room_master_table; editing
 * one without the other leaves them out of step.
 */
class WalletDatabaseMigration(val database: WalletDatabase_Impl) :
    RoomOpenDelegate(
        version = 2,
        identityHash = "d6031e7e1502d2b3baed68c4f7560e54",
        legacyIdentityHash = "e4e1d8d6df67206873f94c867eddb65f"
    ) {
    override fun createAllTables(connection: SQLiteConnection): Unit {
        // Boolean flags are stored as INTEGER NOT NULL, only disabledPermissionsToolsJson may be
        // null, and walletId, a TEXT column, is the primary key. Any column change here must be
        // mirrored in onValidateSchema, or validation will fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wallet` (`walletId` TEXT NOT NULL, `creditsAvailable` INTEGER NOT NULL, `totalCreditsOfPlan` INTEGER NOT NULL, `status` TEXT NOT NULL, `productNameFriendly` TEXT NOT NULL, `hasCrown` INTEGER NOT NULL, `hasLimitedCredits` INTEGER NOT NULL, `hasSubscriptions` INTEGER NOT NULL, `hasUsedAiCredits` INTEGER NOT NULL, `hasUnlimitedTools` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `isEnterprise` INTEGER NOT NULL, `isFromCoupon` INTEGER NOT NULL, `isOwnerTeams` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `isTeams` INTEGER NOT NULL, `isWhitelist` INTEGER NOT NULL, `needsDownloadsAttribution` INTEGER NOT NULL, `canAccessToCheckout` INTEGER NOT NULL, `canDownloadIconSvg` INTEGER NOT NULL, `canDownloadResourcePremium` INTEGER NOT NULL, `canUpgradeProduct` INTEGER NOT NULL, `canDowngradeProduct` INTEGER NOT NULL, `canUseIA` INTEGER NOT NULL, `canUseProjects` INTEGER NOT NULL, `disabledPermissionsToolsJson` TEXT, PRIMARY KEY(`walletId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with a fixed id, so running creation again
        // overwrites the stored hash instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6031e7e1502d2b3baed68c4f7560e54')")
    }

    override fun dropAllTables(connection: SQLiteConnection): Unit {
        // Drops only the wallet table; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `wallet`")
    }

    override fun onCreate(connection: SQLiteConnection): Unit {
    }

    override fun onOpen(connection: SQLiteConnection): Unit {
        // Hands the open connection to the database's invalidation tracker, which Room uses to
        // notify queries that observe the wallet table.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection): Unit {
    }

    override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Removes any FTS content-sync triggers on the connection before the migration steps run.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Holds the expected columns keyed by name; each entry must agree in type, nullability and
        // primary-key position with the CREATE TABLE statement in createAllTables.
        val _columnsWallet: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // walletId is the sole primary-key column, so its primaryKeyPosition is 1, while every
        // other column uses 0.
        _columnsWallet.put("walletId", TableInfo.Column(name = "walletId", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("creditsAvailable", TableInfo.Column(name = "creditsAvailable", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("totalCreditsOfPlan", TableInfo.Column(name = "totalCreditsOfPlan", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("productNameFriendly", TableInfo.Column(name = "productNameFriendly", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("hasCrown", TableInfo.Column(name = "hasCrown", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("hasLimitedCredits", TableInfo.Column(name = "hasLimitedCredits", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("hasSubscriptions", TableInfo.Column(name = "hasSubscriptions", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("hasUsedAiCredits", TableInfo.Column(name = "hasUsedAiCredits", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("hasUnlimitedTools", TableInfo.Column(name = "hasUnlimitedTools", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("isAnonymous", TableInfo.Column(name = "isAnonymous", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("isEnterprise", TableInfo.Column(name = "isEnterprise", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("isFromCoupon", TableInfo.Column(name = "isFromCoupon", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("isOwnerTeams", TableInfo.Column(name = "isOwnerTeams", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("isRegistered", TableInfo.Column(name = "isRegistered", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("isTeams", TableInfo.Column(name = "isTeams", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("isWhitelist", TableInfo.Column(name = "isWhitelist", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("needsDownloadsAttribution", TableInfo.Column(name = "needsDownloadsAttribution", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("canAccessToCheckout", TableInfo.Column(name = "canAccessToCheckout", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("canDownloadIconSvg", TableInfo.Column(name = "canDownloadIconSvg", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("canDownloadResourcePremium", TableInfo.Column(name = "canDownloadResourcePremium", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("canUpgradeProduct", TableInfo.Column(name = "canUpgradeProduct", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("canDowngradeProduct", TableInfo.Column(name = "canDowngradeProduct", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("canUseIA", TableInfo.Column(name = "canUseIA", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        _columnsWallet.put("canUseProjects", TableInfo.Column(name = "canUseProjects", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        // This is the only column with notNull false, matching the nullable TEXT column in the
        // CREATE statement.
        _columnsWallet.put("disabledPermissionsToolsJson",
                TableInfo.Column(name = "disabledPermissionsToolsJson", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        val _foreignKeysWallet = mutableSetOf<TableInfo.ForeignKey>()
        // The expected layout declares no foreign keys and an empty index set.
        val _infoWallet: TableInfo = TableInfo("wallet", _columnsWallet, _foreignKeysWallet, mutableSetOf<TableInfo.Index>())
        // Reads the live table's layout from the connection, including its columns, foreign keys
        // and indices.
        val _existingWallet: TableInfo = TableInfo.read(connection, "wallet")
        // Any difference makes equals false, for example an existing creditsAvailable column that
        // allows null. In that case the method returns a failed result whose message lists the
        // expected and found layouts one after the other.
        if (!_infoWallet.equals(_existingWallet)) {
            return RoomOpenDelegate.ValidationResult(false,
                    "wallet(com.daltarel.freepik.features.wallet.framework.local.database.entity.WalletEntity).\n Expected:\n" + _infoWallet + "\n Found:\n" + _existingWallet)
        }
        // Reached only when the stored table matches every expected column as well as the
        // foreign-key and index sets.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
