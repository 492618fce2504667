/*
 * Runs search-history SQL through Room's performBlocking: reads use read-only connections, while
 * the deletes, the insert and count() run in a write transaction. Each statement is closed in a
 * finally block, so a failing step still releases it, and the deletes return the changed-row
 * count.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking

class SearchHistoryDaoImpl(private val database: RoomDatabase) : ItemCollection {
    private val insertAdapter = SearchHistoryInsertAdapter(8)

    init {
        SearchHistoryDeleteAdapter(7)
    }

    /**
     * Removes every row and returns how many went, read from the connection's change counter right
     * after the step.
     */
    override fun clear(): Int =
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM history_search_table")
            try {
                statement.step()
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }

    /**
     * Columns are read by position, so query_searched and creation_time_milli must stay first and
     * second in the table.
     */
    override fun items(): List<HistorySearchQuery2> =
        performBlocking(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM history_search_table")
            try {
                buildList {
                    // step() returns false once rows run out, so an empty table gives an empty
                    // list.
                    while (statement.step()) {
                        add(
                            HistorySearchQuery2(
                                query = statement.getText(0),
                                creationDateMilli = statement.getLong(1)
                            )
                        )
                    }
                }
            } finally {
                statement.close()
            }
        }

    override fun itemId(item: HistorySearchQuery2): Long =
        performBlocking(database, false, true) { connection ->
            insertAdapter.insertAndReturnId(connection, item)
        }

    /**
     * Deletes rows whose query_searched equals id and returns the number removed, 0 when none
     * matched.
     */
    override fun indexOfKey(id: String): Int =
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM history_search_table WHERE `query_searched` = ?")
            try {
                statement.bindText(1, id)
                statement.step()
                getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }

    override fun size(): Int =
        performBlocking(database, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM history_search_table")
            try {
                // COUNT(*) yields one row; the 0 fallback only covers a step that returns false.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    override fun count(): Int =
        performBlocking(database, false, true) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM history_search_table")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }


}
