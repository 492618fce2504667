package unnamed

import com.daltarel.freepik.features.wallet.framework.local.database.WalletDatabase_Impl

/**
 * Open helper for schema version 2. The identity hash passed here is the same string that onCreate
 * writes to room_master_table.
 */
class WalletDatabaseMigration(val database: WalletDatabase_Impl) :
    ScreenComponent(
        version = 2,
        identityHash = "d6031e7e1502d2b3baed68c4f7560e54",
        legacyIdentityHash = "e4e1d8d6df67206873f94c867eddb65f"
    ) {
    override fun onCreate(connection: DatabaseConnection): Unit {
        // Creates the wallet table and the master table. The column list must match createSnapshot
        // exactly, or validation of a fresh database reports a mismatch.
        HashCombiner.executeAll(
            connection = connection,
            database = connection,
            sql = "CREATE TABLE IF NOT EXISTS `wallet` (`walletId` TEXT NOT NULL, `creditsAvailable` INTEGER NOT NULL, `totalCreditsOfPlan` INTEGER NOT NULL, `status` TEXT NOT NULL, `productNameFriendly` TEXT NOT NULL, `hasCrown` INTEGER NOT NULL, `hasLimitedCredits` INTEGER NOT NULL, `hasSubscriptions` INTEGER NOT NULL, `hasUsedAiCredits` INTEGER NOT NULL, `hasUnlimitedTools` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `isEnterprise` INTEGER NOT NULL, `isFromCoupon` INTEGER NOT NULL, `isOwnerTeams` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `isTeams` INTEGER NOT NULL, `isWhitelist` INTEGER NOT NULL, `needsDownloadsAttribution` INTEGER NOT NULL, `canAccessToCheckout` INTEGER NOT NULL, `canDownloadIconSvg` INTEGER NOT NULL, `canDownloadResourcePremium` INTEGER NOT NULL, `canUpgradeProduct` INTEGER NOT NULL, `canDowngradeProduct` INTEGER NOT NULL, `canUseIA` INTEGER NOT NULL, `canUseProjects` INTEGER NOT NULL, `disabledPermissionsToolsJson` TEXT, PRIMARY KEY(`walletId`))",
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        )
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps it a single row, and its value
        // must stay equal to identityHash above.
        GenerationUtils.useSession(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6031e7e1502d2b3baed68c4f7560e54')")
    }

    override fun onStart(connection: DatabaseConnection): Unit {
        // Drops the wallet table and every wallet row in it. Nothing here recreates it, so
        // onCreate has to run afterwards to get the table back.
        GenerationUtils.useSession(connection, "DROP TABLE IF EXISTS `wallet`")
    }

    override fun onResume(connection: DatabaseConnection): Unit {
    }

    override fun onPause(connection: DatabaseConnection): Unit {
        // Forwards to the database so it runs its own open handling on this connection.
        database.onOpen(connection)
    }

    override fun onStop(connection: DatabaseConnection): Unit {
    }

    override fun onDestroy(connection: DatabaseConnection): Unit {
        // Checks the connection through MigrationValidator after the other steps.
        MigrationValidator.validate(connection)
    }

    /**
     * Reads the live wallet schema and compares it with the one this class expects. It returns
     * false and a message showing both, or true and null when they match.
     */
    override fun createSnapshot(connection: DatabaseConnection): ScreenSnapshot {
        val _columnsWallet: MutableMap<String, TableSchema.Column> = mutableMapOf()
        // walletId is the only column with primary key position 1, matching PRIMARY
        // KEY(`walletId`). The boolean mirrors NOT NULL in the DDL.
        _columnsWallet.put("walletId", TableSchema.Column(1, "walletId", "TEXT", null, true, 1))
        _columnsWallet.put("creditsAvailable", TableSchema.Column(0, "creditsAvailable", "INTEGER", null, true, 1))
        _columnsWallet.put("totalCreditsOfPlan", TableSchema.Column(0, "totalCreditsOfPlan", "INTEGER", null, true, 1))
        _columnsWallet.put("status", TableSchema.Column(0, "status", "TEXT", null, true, 1))
        _columnsWallet.put("productNameFriendly", TableSchema.Column(0, "productNameFriendly", "TEXT", null, true, 1))
        _columnsWallet.put("hasCrown", TableSchema.Column(0, "hasCrown", "INTEGER", null, true, 1))
        _columnsWallet.put("hasLimitedCredits", TableSchema.Column(0, "hasLimitedCredits", "INTEGER", null, true, 1))
        _columnsWallet.put("hasSubscriptions", TableSchema.Column(0, "hasSubscriptions", "INTEGER", null, true, 1))
        _columnsWallet.put("hasUsedAiCredits", TableSchema.Column(0, "hasUsedAiCredits", "INTEGER", null, true, 1))
        _columnsWallet.put("hasUnlimitedTools", TableSchema.Column(0, "hasUnlimitedTools", "INTEGER", null, true, 1))
        _columnsWallet.put("isAnonymous", TableSchema.Column(0, "isAnonymous", "INTEGER", null, true, 1))
        _columnsWallet.put("isEnterprise", TableSchema.Column(0, "isEnterprise", "INTEGER", null, true, 1))
        _columnsWallet.put("isFromCoupon", TableSchema.Column(0, "isFromCoupon", "INTEGER", null, true, 1))
        _columnsWallet.put("isOwnerTeams", TableSchema.Column(0, "isOwnerTeams", "INTEGER", null, true, 1))
        _columnsWallet.put("isRegistered", TableSchema.Column(0, "isRegistered", "INTEGER", null, true, 1))
        _columnsWallet.put("isTeams", TableSchema.Column(0, "isTeams", "INTEGER", null, true, 1))
        _columnsWallet.put("isWhitelist", TableSchema.Column(0, "isWhitelist", "INTEGER", null, true, 1))
        _columnsWallet.put("needsDownloadsAttribution", TableSchema.Column(0, "needsDownloadsAttribution", "INTEGER", null, true, 1))
        _columnsWallet.put("canAccessToCheckout", TableSchema.Column(0, "canAccessToCheckout", "INTEGER", null, true, 1))
        _columnsWallet.put("canDownloadIconSvg", TableSchema.Column(0, "canDownloadIconSvg", "INTEGER", null, true, 1))
        _columnsWallet.put("canDownloadResourcePremium", TableSchema.Column(0, "canDownloadResourcePremium", "INTEGER", null, true, 1))
        _columnsWallet.put("canUpgradeProduct", TableSchema.Column(0, "canUpgradeProduct", "INTEGER", null, true, 1))
        _columnsWallet.put("canDowngradeProduct", TableSchema.Column(0, "canDowngradeProduct", "INTEGER", null, true, 1))
        _columnsWallet.put("canUseIA", TableSchema.Column(0, "canUseIA", "INTEGER", null, true, 1))
        _columnsWallet.put("canUseProjects", TableSchema.Column(0, "canUseProjects", "INTEGER", null, true, 1))
        // Adds the last column and returns a fresh set for the foreign keys.
        val _foreignKeysWallet = MapUtils.putAndNewSet(_columnsWallet, "disabledPermissionsToolsJson",
                TableSchema.Column(0, "disabledPermissionsToolsJson", "TEXT", null, false, 1))
        // No foreign keys are declared and the index set is empty. This must agree with the DDL,
        // which has neither.
        val _infoWallet: TableSchema = TableSchema("wallet", _columnsWallet, _foreignKeysWallet, mutableSetOf())
        val _existingWallet: TableSchema = TableSchema.read(connection, "wallet")
        // Any difference fails, including a column that is added or retyped without a schema
        // change here.
        if (!_infoWallet.equals(_existingWallet)) {
            return ScreenSnapshot(false,
                    HashCombiner.concatWithParts("wallet(com.daltarel.freepik.features.wallet.framework.local.database.entity.WalletEntity).\n Expected:\n", _infoWallet, "\n Found:\n", _existingWallet))
        }
        return ScreenSnapshot(true, null)
    }
}
