package unnamed

import com.daltarel.freepik.features.profile.framework.local.database.UserInfoDataBase_Impl

/**
 * Version 5 and two hashes describe this layout; the first must match the identity_hash that
 * onCreate stores.
 */
class UserInfoDatabaseCallback(val database: UserInfoDataBase_Impl) : ScreenComponent(5, "fb1f629619b16236cf380afb4a7369cb", "b0724504510e4883576a82b9d39211b0") {
    override fun onCreate(connection: SqliteConnection) {
        // Creates users and the master table; id is the sole primary key, and only id through
        // avatar are NOT NULL.
        HashCombiner.executeStatements(connection, connection, "CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `login` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `walletId` TEXT, `creditsAvailable` INTEGER, `totalCreditsOfPlan` INTEGER, `status` TEXT, `productNameFriendly` TEXT, `canUpgradeProduct` INTEGER, `hasCrown` INTEGER, `hasLimitedCredits` INTEGER, `hasSubscriptions` INTEGER, `hasUsedAiCredits` INTEGER, `hasUnlimitedTools` INTEGER, `isAnonymous` INTEGER, `isEnterprise` INTEGER, `isFromCoupon` INTEGER, `isOwnerTeams` INTEGER, `isRegistered` INTEGER, `isTeams` INTEGER, `isWhitelist` INTEGER, `needsDownloadsAttribution` INTEGER, `canAccessToCheckout` INTEGER, `canDownloadIconSvg` INTEGER, `canDownloadResourcePremium` INTEGER, `canUseIA` INTEGER, PRIMARY KEY(`id`))", connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash, which must stay equal to the first hash given to the
        // superclass.
        GenerationUtils.useSession(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb1f629619b16236cf380afb4a7369cb')")
    }
    /**
     * Drops only users; room_master_table and its stored hash remain.
     */
    override fun onStart(connection: SqliteConnection) : Unit = GenerationUtils.useSession(connection, "DROP TABLE IF EXISTS `users`")
    override fun onResume(connection: SqliteConnection) : Unit = Unit
    override fun onPause(connection: SqliteConnection) : Unit = database.initRoom(connection = connection)
    override fun onStop(connection: SqliteConnection) : Unit = Unit
    override fun onDestroy(connection: SqliteConnection) : Unit = ConnectionCleanup.cleanup(connection)
    /**
     * Reads the live users table and compares it with the expected column set; any difference
     * reports false with both schemas.
     */
    override fun createSnapshot(connection: SqliteConnection) : ScreenSnapshot {
        val columns = LinkedHashMap<String, TableSchema.Column>()
        // Only id has primary-key position 1; all other columns use 0, and the non-null flag
        // mirrors NOT NULL above.
        columns.put("id", TableSchema.Column(1, "id", "INTEGER", null, true, 1))
        columns.put("login", TableSchema.Column(0, "login", "TEXT", null, true, 1))
        columns.put("email", TableSchema.Column(0, "email", "TEXT", null, true, 1))
        columns.put("name", TableSchema.Column(0, "name", "TEXT", null, true, 1))
        columns.put("avatar", TableSchema.Column(0, "avatar", "TEXT", null, true, 1))
        // From walletId onward every column is nullable, matching the create statement.
        columns.put("walletId", TableSchema.Column(0, "walletId", "TEXT", null, false, 1))
        columns.put("creditsAvailable", TableSchema.Column(0, "creditsAvailable", "INTEGER", null, false, 1))
        columns.put("totalCreditsOfPlan", TableSchema.Column(0, "totalCreditsOfPlan", "INTEGER", null, false, 1))
        columns.put("status", TableSchema.Column(0, "status", "TEXT", null, false, 1))
        columns.put("productNameFriendly", TableSchema.Column(0, "productNameFriendly", "TEXT", null, false, 1))
        columns.put("canUpgradeProduct", TableSchema.Column(0, "canUpgradeProduct", "INTEGER", null, false, 1))
        columns.put("hasCrown", TableSchema.Column(0, "hasCrown", "INTEGER", null, false, 1))
        columns.put("hasLimitedCredits", TableSchema.Column(0, "hasLimitedCredits", "INTEGER", null, false, 1))
        columns.put("hasSubscriptions", TableSchema.Column(0, "hasSubscriptions", "INTEGER", null, false, 1))
        columns.put("hasUsedAiCredits", TableSchema.Column(0, "hasUsedAiCredits", "INTEGER", null, false, 1))
        columns.put("hasUnlimitedTools", TableSchema.Column(0, "hasUnlimitedTools", "INTEGER", null, false, 1))
        columns.put("isAnonymous", TableSchema.Column(0, "isAnonymous", "INTEGER", null, false, 1))
        columns.put("isEnterprise", TableSchema.Column(0, "isEnterprise", "INTEGER", null, false, 1))
        columns.put("isFromCoupon", TableSchema.Column(0, "isFromCoupon", "INTEGER", null, false, 1))
        columns.put("isOwnerTeams", TableSchema.Column(0, "isOwnerTeams", "INTEGER", null, false, 1))
        columns.put("isRegistered", TableSchema.Column(0, "isRegistered", "INTEGER", null, false, 1))
        columns.put("isTeams", TableSchema.Column(0, "isTeams", "INTEGER", null, false, 1))
        columns.put("isWhitelist", TableSchema.Column(0, "isWhitelist", "INTEGER", null, false, 1))
        columns.put("needsDownloadsAttribution", TableSchema.Column(0, "needsDownloadsAttribution", "INTEGER", null, false, 1))
        columns.put("canAccessToCheckout", TableSchema.Column(0, "canAccessToCheckout", "INTEGER", null, false, 1))
        columns.put("canDownloadIconSvg", TableSchema.Column(0, "canDownloadIconSvg", "INTEGER", null, false, 1))
        columns.put("canDownloadResourcePremium", TableSchema.Column(0, "canDownloadResourcePremium", "INTEGER", null, false, 1))
        // The last column goes in through putAndNewSet, whose returned set supplies the
        // foreign-key argument.
        val foreignKeys = MapUtils.putAndNewSet(columns, "canUseIA", TableSchema.Column(0, "canUseIA", "INTEGER", null, false, 1))
        val expected = TableSchema("users", columns, foreignKeys, LinkedHashSet())
        val found = TableSchema.read(connection, "users")
        if (expected != found) {
            // The message names the entity class and prints expected before found, helping locate
            // mismatched columns.
            return ScreenSnapshot(false, HashCombiner.buildMessage("users(com.daltarel.freepik.features.profile.framework.local.database.entity.UserInfoEntity).\n Expected:\n", expected, "\n Found:\n", found))
        }
        return ScreenSnapshot(true, null)
    }
}
