package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class SearchHistoryInsertAdapter(type: Byte) : EntityInsertAdapter<HistorySearchQuery2>() {

    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `history_search_table` (`query_searched`,`creation_time_milli`) VALUES (?,?)"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: HistorySearchQuery2,
    ) {
        // Bind indices are 1-based and must match the column order in createQuery.
        statement.bindText(1, entity.query)
        statement.bindLong(2, entity.creationDateMilli)
    }
}
