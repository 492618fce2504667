package unnamed

/**
 * An open helper that wraps another one, read through state (null when there is none).
 */
interface ItemLoader {
    val state: androidx.sqlite.db.SupportSQLiteOpenHelper?
}
