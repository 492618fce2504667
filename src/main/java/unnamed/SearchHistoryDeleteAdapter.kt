package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Deletes a history row by its primary key, the query text.
 */
class SearchHistoryDeleteAdapter(type: Byte) : EntityDeleteOrUpdateAdapter<HistorySearchQuery2>() {
    override fun createQuery(): String = "DELETE FROM `history_search_table` WHERE `query_searched` = ?"

    override fun bind(statement: SQLiteStatement, entity: HistorySearchQuery2) {
        statement.bindText(1, entity.query)
    }
}
