/*
 * Room open delegate for the filters database at schema version 2, which owns one table,
 * search_filters. Room calls createAllTables on a fresh database, onPreMigrate before migrations,
 * onValidateSchema to check the stored table against the expected columns, and onOpen once the
 * connection is ready. The CREATE statement, the identity hash written to room_master_table and
 * the column map in onValidateSchema describe the same schema, so they must stay in step.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.daltarel.freepik.features.filters.framework.local.database.FiltersDatabase_Impl

/**
 * The first hash is the identity hash that createAllTables stores, and the second is the legacy
 * hash. The version and both hashes must agree with the SQL and the validation map below.
 */
internal class FiltersDatabaseCallback(
    private val database: FiltersDatabase_Impl
) : RoomOpenDelegate(2,
    "85e504141359deb2544aa3f4b847b0b1",
    "ad92b008b72effd4a9f960b4d3f2af2e") {

    override fun createAllTables(db: SQLiteConnection) {
        // The columns declared NOT NULL here are age, gender, ethnicity, fpChoice, fileType,
        // aiPrompt and quickEdit, plus the autoincrement id. These are exactly the columns given
        // notNull = true in onValidateSchema, and a mismatch would fail validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort` TEXT, `license` TEXT, `iconLicense` TEXT, `people` TEXT, `age` TEXT NOT NULL, `gender` TEXT NOT NULL, `ethnicity` TEXT NOT NULL, `numberPeople` TEXT, `fpChoice` TEXT NOT NULL, `color` TEXT, `orientations` TEXT, `resolution` TEXT, `fps` TEXT, `videoType` TEXT, `videoLength` TEXT, `aspectRatio` TEXT, `fileType` TEXT NOT NULL, `shape` TEXT, `style` TEXT, `colorTypes` TEXT, `ai` TEXT, `aiTool` TEXT, `aiPrompt` TEXT NOT NULL, `quickEdit` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 of room_master_table stores the same identity hash given to the constructor, so
        // later opens can match the stored schema against this delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85e504141359deb2544aa3f4b847b0b1')")
    }

    /**
     * Only the data table is dropped, and room_master_table is left in place.
     */
    override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL("DROP TABLE IF EXISTS `search_filters`")
    }

    override fun onCreate(db: SQLiteConnection) {
    }

    /**
     * Starts the database's invalidation tracker on this connection each time the database is
     * opened.
     */
    override fun onOpen(db: SQLiteConnection) {
        database.initInvalidationTracker(db)
    }

    override fun onPostMigrate(db: SQLiteConnection) {
    }

    override fun onPreMigrate(db: SQLiteConnection) {
        // Removes FTS sync triggers through the Room helper before any migration step runs.
        dropFtsSyncTriggers(db)
    }

    /**
     * Builds the expected TableInfo for search_filters, reads the real one from the connection and
     * compares the two with equals. On a mismatch it returns a failed result whose message prints
     * both the expected and the found schema.
     */
    override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val map: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // id is the only column with primaryKeyPosition 1, and every other column uses 0, meaning
        // it is not part of the key.
        map.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
        map.put("sort", TableInfo.Column(name = "sort", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("license", TableInfo.Column(name = "license", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("iconLicense", TableInfo.Column(name = "iconLicense", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("people", TableInfo.Column(name = "people", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("age", TableInfo.Column(name = "age", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("gender", TableInfo.Column(name = "gender", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("ethnicity", TableInfo.Column(name = "ethnicity", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("numberPeople", TableInfo.Column(name = "numberPeople", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("fpChoice", TableInfo.Column(name = "fpChoice", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("color", TableInfo.Column(name = "color", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("orientations", TableInfo.Column(name = "orientations", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("resolution", TableInfo.Column(name = "resolution", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("fps", TableInfo.Column(name = "fps", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("videoType", TableInfo.Column(name = "videoType", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("videoLength", TableInfo.Column(name = "videoLength", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("aspectRatio", TableInfo.Column(name = "aspectRatio", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("fileType", TableInfo.Column(name = "fileType", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("shape", TableInfo.Column(name = "shape", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("style", TableInfo.Column(name = "style", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("colorTypes", TableInfo.Column(name = "colorTypes", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("ai", TableInfo.Column(name = "ai", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("aiTool", TableInfo.Column(name = "aiTool", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        map.put("aiPrompt", TableInfo.Column(name = "aiPrompt", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        // The map holds 25 columns in the order of the CREATE statement, and every one has a null
        // defaultValue.
        map.put("quickEdit", TableInfo.Column(name = "quickEdit", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
        // foreign keys and indices are both empty for this table
        val _infoSearchFilters = TableInfo("search_filters", map, LinkedHashSet(),
            LinkedHashSet())
        // Reads the table as it actually exists in the database on this connection.
        val _existingSearchFilters = TableInfo.read(db, "search_filters")
        if (!_infoSearchFilters.equals(_existingSearchFilters)) {
            return RoomOpenDelegate.ValidationResult(false,
                "search_filters(com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity).\n"
                        + " Expected:\n" + _infoSearchFilters + "\n"
                        + " Found:\n" + _existingSearchFilters)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
