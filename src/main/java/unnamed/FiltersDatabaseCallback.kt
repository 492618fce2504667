package unnamed

import com.daltarel.freepik.features.filters.framework.local.database.FiltersDatabase_Impl

/**
 * Builds and checks the search_filters table; the first hash passed here is the same one written
 * into room_master_table in onCreate.
 */
internal class FiltersDatabaseCallback(
    private val database: FiltersDatabase_Impl
) : ScreenComponent(2,
    "85e504141359deb2544aa3f4b847b0b1",
    "ad9c23acf21a846770d7e96df201ae7c") {

    override fun onCreate(db: SqliteConnection) {
        // NOT NULL here must match the true flags in createSnapshot, or the schema check fails.
        SqlExecutor.execSql(db, "CREATE TABLE IF NOT EXISTS `search_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort` TEXT, `license` TEXT, `iconLicense` TEXT, `people` TEXT, `age` TEXT NOT NULL, `gender` TEXT NOT NULL, `ethnicity` TEXT NOT NULL, `numberPeople` TEXT, `fpChoice` TEXT NOT NULL, `color` TEXT, `orientations` TEXT, `resolution` TEXT, `fps` TEXT, `videoType` TEXT, `videoLength` TEXT, `aspectRatio` TEXT, `fileType` TEXT NOT NULL, `shape` TEXT, `style` TEXT, `colorTypes` TEXT, `ai` TEXT, `aiTool` TEXT, `aiPrompt` TEXT NOT NULL, `quickEdit` TEXT NOT NULL)")
        SqlExecutor.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE on the fixed id 42 keeps a single row holding the identity hash.
        SqlExecutor.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85e504141359deb2544aa3f4b847b0b1')")
    }

    override fun onStart(db: SqliteConnection) {
        // IF EXISTS lets this run even when the table was never created.
        SqlExecutor.execSql(db, "DROP TABLE IF EXISTS `search_filters`")
    }

    override fun onResume(db: SqliteConnection) {
    }

    override fun onPause(db: SqliteConnection) {
        database.onConnectionOpened(db)
    }

    override fun onStop(db: SqliteConnection) {
    }

    override fun onDestroy(db: SqliteConnection) {
        DbUtil.prepare(db)
    }

    override fun createSnapshot(db: SqliteConnection): ScreenSnapshot {
        // LinkedHashMap keeps insertion order, so the mismatch message lists columns in table
        // order.
        val map: MutableMap<String, TableSchema.Column> = LinkedHashMap()
        // Only id has a nonzero first argument, matching its PRIMARY KEY; the boolean mirrors NOT
        // NULL in the CREATE statement.
        map.put("id",
            TableSchema.Column(1,
                "id",
                "INTEGER",
                null,
                true,
                1))
        map.put("sort",
            TableSchema.Column(0,
                "sort",
                "TEXT",
                null,
                false,
                1))
        map.put("license",
            TableSchema.Column(0,
                "license",
                "TEXT",
                null,
                false,
                1))
        map.put("iconLicense",
            TableSchema.Column(0,
                "iconLicense",
                "TEXT",
                null,
                false,
                1))
        map.put("people",
            TableSchema.Column(0,
                "people",
                "TEXT",
                null,
                false,
                1))
        map.put("age",
            TableSchema.Column(0,
                "age",
                "TEXT",
                null,
                true,
                1))
        map.put("gender",
            TableSchema.Column(0,
                "gender",
                "TEXT",
                null,
                true,
                1))
        map.put("ethnicity",
            TableSchema.Column(0,
                "ethnicity",
                "TEXT",
                null,
                true,
                1))
        map.put("numberPeople",
            TableSchema.Column(0,
                "numberPeople",
                "TEXT",
                null,
                false,
                1))
        map.put("fpChoice",
            TableSchema.Column(0,
                "fpChoice",
                "TEXT",
                null,
                true,
                1))
        map.put("color",
            TableSchema.Column(0,
                "color",
                "TEXT",
                null,
                false,
                1))
        map.put("orientations",
            TableSchema.Column(0,
                "orientations",
                "TEXT",
                null,
                false,
                1))
        map.put("resolution",
            TableSchema.Column(0,
                "resolution",
                "TEXT",
                null,
                false,
                1))
        map.put("fps",
            TableSchema.Column(0,
                "fps",
                "TEXT",
                null,
                false,
                1))
        map.put("videoType",
            TableSchema.Column(0,
                "videoType",
                "TEXT",
                null,
                false,
                1))
        map.put("videoLength",
            TableSchema.Column(0,
                "videoLength",
                "TEXT",
                null,
                false,
                1))
        map.put("aspectRatio",
            TableSchema.Column(0,
                "aspectRatio",
                "TEXT",
                null,
                false,
                1))
        map.put("fileType",
            TableSchema.Column(0,
                "fileType",
                "TEXT",
                null,
                true,
                1))
        map.put("shape",
            TableSchema.Column(0,
                "shape",
                "TEXT",
                null,
                false,
                1))
        map.put("style",
            TableSchema.Column(0,
                "style",
                "TEXT",
                null,
                false,
                1))
        map.put("colorTypes",
            TableSchema.Column(0,
                "colorTypes",
                "TEXT",
                null,
                false,
                1))
        map.put("ai",
            TableSchema.Column(0,
                "ai",
                "TEXT",
                null,
                false,
                1))
        map.put("aiTool",
            TableSchema.Column(0,
                "aiTool",
                "TEXT",
                null,
                false,
                1))
        map.put("aiPrompt",
            TableSchema.Column(0,
                "aiPrompt",
                "TEXT",
                null,
                true,
                1))
        map.put("quickEdit",
            TableSchema.Column(0,
                "quickEdit",
                "TEXT",
                null,
                true,
                1))
        // foreign keys and indices are both empty for this table
        val _infoSearchFilters = TableSchema("search_filters", map, LinkedHashSet(),
            LinkedHashSet())
        // Reads the table as it exists now; any difference from the expected schema yields a
        // failed snapshot.
        val _existingSearchFilters = TableSchema.read(db, "search_filters")
        if (!_infoSearchFilters.equals(_existingSearchFilters)) {
            // The message names the entity class and prints both schemas so the mismatch can be
            // read off directly.
            return ScreenSnapshot(false,
                "search_filters(com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity).\n"
                        + " Expected:\n" + _infoSearchFilters + "\n"
                        + " Found:\n" + _existingSearchFilters)
        }
        return ScreenSnapshot(true, null)
    }
}
