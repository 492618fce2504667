/*
 * Defines the Room schema hooks for a database that holds ai_home rows and the use_cases_header
 * rows that belong to them. Room calls createAllTables to build both tables, the child index and
 * its master table with the identity hash, and calls dropAllTables to remove the two entity
 * tables. onOpen turns on foreign-key enforcement for the connection before starting invalidation
 * tracking. onValidateSchema rebuilds the expected TableInfo for each table and compares it with
 * what the live database reports, stopping at the first mismatch. The CREATE statements and the
 * validation code must agree exactly on tables, columns, the foreign key and the index.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.home.framework.local.database.AiHomeDatabase_Impl

/**
 * Passes schema version 8 and two hash strings to RoomOpenDelegate; the first hash is the same
 * string createAllTables writes into room_master_table, so the two must change together.
 */
class AiHomeOpenDelegate(val database: AiHomeDatabase_Impl) : RoomOpenDelegate(8, "a3aef40e83a01f1bfe9bd82ea20fec40", "3a1c31a9043f6ab2878c4bcdb66d1a17") {
    /**
     * IF NOT EXISTS on every statement lets this run against a file where some of these tables
     * already exist without failing.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ai_home` (`id` INTEGER NOT NULL, `useCaseCategories` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )
        // Each use_cases_header row points at one ai_home row through aiHomeId; once onOpen
        // enables foreign keys, deleting an ai_home row deletes its headers, while changes to the
        // parent id take no action. Every header_, bg_ and cfg_ column is nullable.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `use_cases_header` (`id` TEXT NOT NULL, `aiHomeId` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `description` TEXT NOT NULL, `inputType` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `deepLink` TEXT NOT NULL, `iconUrl` TEXT, `fromVersion` INTEGER NOT NULL, `toVersion` INTEGER, `buttonAspectRatio` TEXT, `header_buttonText` TEXT, `header_herobg_type` TEXT, `header_herobg_url` TEXT, `header_herobg_preview` TEXT, `bg_type` TEXT, `bg_url` TEXT, `bg_preview` TEXT, `cfg_inputPrompt` TEXT, `cfg_family` TEXT, `cfg_mode` TEXT, `cfg_time` INTEGER, `cfg_seed` INTEGER, `cfg_styleId` INTEGER, `cfg_effectId` INTEGER, `cfg_camera` TEXT, `cfg_inputUsage` TEXT, `cfg_aspectRatioId` INTEGER, `cfg_promptWithIA` INTEGER, `cfg_randomPrompt` INTEGER, `cfg_generatePrompt` INTEGER, `cfg_requireCharacter` INTEGER, `cfg_hiddenPrompt` TEXT, `cfg_targetTool` TEXT, `cfg_seedImage` TEXT, `cfg_referenceImages` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`aiHomeId`) REFERENCES `ai_home`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // Non-unique index on aiHomeId, matching the Index entry checked in onValidateSchema, so
        // lookups and cascade deletes by parent id avoid a full table scan.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_use_cases_header_aiHomeId` ON `use_cases_header` (`aiHomeId`)",
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        )
        // INSERT OR REPLACE keeps a single row at id 42, overwriting any earlier hash instead of
        // adding a second row.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3aef40e83a01f1bfe9bd82ea20fec40')",
        )
    }

    /**
     * Drops only the two entity tables; the index goes with use_cases_header, and
     * room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ai_home`")
        connection.execSQL("DROP TABLE IF EXISTS `use_cases_header`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        // Room helper run after migrations to remove FTS sync triggers; this schema declares no
        // FTS tables.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Compares each expected table shape with TableInfo read from the connection and returns a
     * failed result with an Expected/Found message for the first table that differs, so when both
     * differ only ai_home is reported.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsAiHome: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments start with name, type affinity, not-null flag and primary-key position;
        // id is position 1 and every other column is 0, matching PRIMARY KEY(`id`).
        _columnsAiHome.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsAiHome.put("useCaseCategories", TableInfo.Column("useCaseCategories", "TEXT", true, 0, null, 1))
        _columnsAiHome.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        val _foreignKeysAiHome: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAiHome: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAiHome: TableInfo = TableInfo("ai_home", _columnsAiHome, _foreignKeysAiHome, _indicesAiHome)
        // Reads the columns, foreign keys and indices that are actually on disk.
        val _existingAiHome: TableInfo = read(connection, "ai_home")
        if (!_infoAiHome.equals(_existingAiHome)) {
            return RoomOpenDelegate.ValidationResult(false, ("ai_home(com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity).\n" +
                    " Expected:\n" +
                    _infoAiHome +
                    "\n" +
                    " Found:\n" +
                    _existingAiHome))
        }
        val _columnsUseCasesHeader: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Each entry must mirror a column in the use_cases_header CREATE statement, with notNull
        // false wherever that column allows null, e.g. subtitle TEXT versus description TEXT NOT
        // NULL.
        _columnsUseCasesHeader.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUseCasesHeader.put("aiHomeId", TableInfo.Column("aiHomeId", "INTEGER", true, 0, null, 1))
        _columnsUseCasesHeader.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsUseCasesHeader.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsUseCasesHeader.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, 1))
        _columnsUseCasesHeader.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1))
        _columnsUseCasesHeader.put("deepLink", TableInfo.Column("deepLink", "TEXT", true, 0, null, 1))
        _columnsUseCasesHeader.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("fromVersion", TableInfo.Column("fromVersion", "INTEGER", true, 0, null, 1))
        _columnsUseCasesHeader.put("toVersion", TableInfo.Column("toVersion", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("buttonAspectRatio", TableInfo.Column("buttonAspectRatio", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("header_buttonText", TableInfo.Column("header_buttonText", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("header_herobg_type", TableInfo.Column("header_herobg_type", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("header_herobg_url", TableInfo.Column("header_herobg_url", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("header_herobg_preview", TableInfo.Column("header_herobg_preview", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("bg_type", TableInfo.Column("bg_type", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("bg_url", TableInfo.Column("bg_url", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("bg_preview", TableInfo.Column("bg_preview", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_inputPrompt", TableInfo.Column("cfg_inputPrompt", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_family", TableInfo.Column("cfg_family", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_mode", TableInfo.Column("cfg_mode", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_time", TableInfo.Column("cfg_time", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_seed", TableInfo.Column("cfg_seed", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_styleId", TableInfo.Column("cfg_styleId", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_effectId", TableInfo.Column("cfg_effectId", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_camera", TableInfo.Column("cfg_camera", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_inputUsage", TableInfo.Column("cfg_inputUsage", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_aspectRatioId", TableInfo.Column("cfg_aspectRatioId", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_promptWithIA", TableInfo.Column("cfg_promptWithIA", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_randomPrompt", TableInfo.Column("cfg_randomPrompt", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_generatePrompt", TableInfo.Column("cfg_generatePrompt", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_requireCharacter", TableInfo.Column("cfg_requireCharacter", "INTEGER", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_hiddenPrompt", TableInfo.Column("cfg_hiddenPrompt", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_targetTool", TableInfo.Column("cfg_targetTool", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_seedImage", TableInfo.Column("cfg_seedImage", "TEXT", false, 0, null, 1))
        _columnsUseCasesHeader.put("cfg_referenceImages", TableInfo.Column("cfg_referenceImages", "TEXT", false, 0, null, 1))
        val _foreignKeysUseCasesHeader: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Arguments are referenced table, on-delete action, on-update action, then child and
        // parent columns, matching ON DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysUseCasesHeader.add(TableInfo.ForeignKey("ai_home", "CASCADE", "NO ACTION", listOf("aiHomeId"), listOf("id")))
        val _indicesUseCasesHeader: MutableSet<TableInfo.Index> = mutableSetOf()
        // Name, non-unique flag, column and ascending order must equal what CREATE INDEX produced,
        // or validation fails.
        _indicesUseCasesHeader.add(TableInfo.Index("index_use_cases_header_aiHomeId", false, listOf("aiHomeId"), listOf("ASC")))
        val _infoUseCasesHeader: TableInfo = TableInfo("use_cases_header", _columnsUseCasesHeader, _foreignKeysUseCasesHeader,
                _indicesUseCasesHeader)
        val _existingUseCasesHeader: TableInfo = read(connection,
                "use_cases_header")
        if (!_infoUseCasesHeader.equals(_existingUseCasesHeader)) {
            return RoomOpenDelegate.ValidationResult(false, ("use_cases_header(com.daltarel.freepik.features.home.framework.local.entities.HomeHeaderDisplayUseCaseEntity).\n" +
                    " Expected:\n" +
                    _infoUseCasesHeader +
                    "\n" +
                    " Found:\n" +
                    _existingUseCasesHeader))
        }
        // Reached only when both tables match; a null message marks success.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
