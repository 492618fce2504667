package unnamed

// Migration condition that always allows the migration to run
internal val runMigrationAlways: suspend (Any?) -> Boolean = { true }
