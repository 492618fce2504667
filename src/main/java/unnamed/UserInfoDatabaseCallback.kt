/*
 * Room open delegate for the user info database, which holds a single users table. Room drives
 * these callbacks: createAllTables builds the schema, dropAllTables removes it, and onPreMigrate
 * and onPostMigrate run around migrations. onOpen links the connection to the database
 * implementation, and onValidateSchema compares the users table on disk with the one declared
 * here. The CREATE statement, the column map in onValidateSchema and the version and hashes passed
 * to the constructor all describe the same schema and must change together.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.profile.framework.local.database.UserInfoDataBase_Impl

/**
 * Passes schema version 5 and two identity hashes. The first hash is the same literal that
 * createAllTables stores in room_master_table, and Room compares the stored hash with the expected
 * one when it opens the file, so the two literals must stay equal.
 */
class UserInfoDatabaseCallback(val database: UserInfoDataBase_Impl) : RoomOpenDelegate(5, "fb1f629619b16236cf380afb4a7369cb", "b06af33b08c3f7bb7ab6a9ef22941de3") {
    override fun createAllTables(connection: SQLiteConnection) {
        // id is the only primary key, and id, login, email, name and avatar are NOT NULL. Every
        // other column accepts NULL. IF NOT EXISTS makes a rerun on an existing table a no-op.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `login` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `walletId` TEXT, `creditsAvailable` INTEGER, `totalCreditsOfPlan` INTEGER, `status` TEXT, `productNameFriendly` TEXT, `canUpgradeProduct` INTEGER, `hasCrown` INTEGER, `hasLimitedCredits` INTEGER, `hasSubscriptions` INTEGER, `hasUsedAiCredits` INTEGER, `hasUnlimitedTools` INTEGER, `isAnonymous` INTEGER, `isEnterprise` INTEGER, `isFromCoupon` INTEGER, `isOwnerTeams` INTEGER, `isRegistered` INTEGER, `isTeams` INTEGER, `isWhitelist` INTEGER, `needsDownloadsAttribution` INTEGER, `canAccessToCheckout` INTEGER, `canDownloadIconSvg` INTEGER, `canDownloadResourcePremium` INTEGER, `canUseIA` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one hash row, however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb1f629619b16236cf380afb4a7369cb')")
    }
    /**
     * Only users is dropped, and room_master_table stays in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) : Unit = connection.execSQL("DROP TABLE IF EXISTS `users`")
    /**
     * Nothing is needed beyond what createAllTables already did.
     */
    override fun onCreate(connection: SQLiteConnection) : Unit = Unit
    /**
     * Hands the opened connection to the database so its invalidation tracker can observe table
     * changes.
     */
    override fun onOpen(connection: SQLiteConnection) : Unit = database.initInvalidationTracker(connection)
    override fun onPostMigrate(connection: SQLiteConnection) : Unit = Unit
    /**
     * Removes Room's FTS content-sync triggers before migrations run. No FTS tables are declared
     * here, so this only touches triggers already present in the file.
     */
    override fun onPreMigrate(connection: SQLiteConnection) : Unit = dropFtsSyncTriggers(connection)
    /**
     * Builds the expected TableInfo column by column and compares it with what TableInfo.read
     * finds on disk. Any difference in columns, foreign keys or indices makes validation fail.
     */
    override fun onValidateSchema(connection: SQLiteConnection) : RoomOpenDelegate.ValidationResult {
        val columns = LinkedHashMap<String, TableInfo.Column>()
        // primaryKeyPosition 1 marks id as the first and only key column, and every other column
        // uses 0.
        columns.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        columns.put("login", TableInfo.Column(name = "login", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("email", TableInfo.Column(name = "email", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("avatar", TableInfo.Column(name = "avatar", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        // From walletId on, notNull is false, matching the columns that lack NOT NULL in the
        // CREATE statement. The two must be edited in step.
        columns.put("walletId", TableInfo.Column(name = "walletId", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("creditsAvailable", TableInfo.Column(name = "creditsAvailable", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("totalCreditsOfPlan", TableInfo.Column(name = "totalCreditsOfPlan", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("productNameFriendly", TableInfo.Column(name = "productNameFriendly", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("canUpgradeProduct", TableInfo.Column(name = "canUpgradeProduct", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("hasCrown", TableInfo.Column(name = "hasCrown", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("hasLimitedCredits", TableInfo.Column(name = "hasLimitedCredits", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("hasSubscriptions", TableInfo.Column(name = "hasSubscriptions", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("hasUsedAiCredits", TableInfo.Column(name = "hasUsedAiCredits", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("hasUnlimitedTools", TableInfo.Column(name = "hasUnlimitedTools", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("isAnonymous", TableInfo.Column(name = "isAnonymous", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("isEnterprise", TableInfo.Column(name = "isEnterprise", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("isFromCoupon", TableInfo.Column(name = "isFromCoupon", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("isOwnerTeams", TableInfo.Column(name = "isOwnerTeams", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("isRegistered", TableInfo.Column(name = "isRegistered", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("isTeams", TableInfo.Column(name = "isTeams", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("isWhitelist", TableInfo.Column(name = "isWhitelist", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("needsDownloadsAttribution", TableInfo.Column(name = "needsDownloadsAttribution", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("canAccessToCheckout", TableInfo.Column(name = "canAccessToCheckout", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("canDownloadIconSvg", TableInfo.Column(name = "canDownloadIconSvg", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("canDownloadResourcePremium", TableInfo.Column(name = "canDownloadResourcePremium", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        columns.put("canUseIA", TableInfo.Column(name = "canUseIA", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        // The expected table declares no foreign keys and no indices.
        val foreignKeys = LinkedHashSet<TableInfo.ForeignKey>()
        val expected = TableInfo("users", columns, foreignKeys, LinkedHashSet<TableInfo.Index>())
        val found = TableInfo.read(connection, "users")
        // On a mismatch the message names the table and entity and prints both TableInfo values,
        // so the differing column can be spotted when Room reports the failure.
        if (expected != found) {
            return RoomOpenDelegate.ValidationResult(false, "users(com.daltarel.freepik.features.profile.framework.local.database.entity.UserInfoEntity).\n Expected:\n" + expected + "\n Found:\n" + found)
        }
        // A match returns success with no message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
