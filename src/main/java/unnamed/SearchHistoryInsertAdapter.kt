package unnamed

import androidx.sqlite.SQLiteStatement

class SearchHistoryInsertAdapter(type: Byte) : AbstractRowEncoder<HistorySearchQuery2>(type) {

    override fun insertSql(): String {
        return "INSERT OR REPLACE INTO `history_search_table` (`query_searched`,`creation_time_milli`) VALUES (?,?)"
    }

    override fun bindRow(
        statement: SQLiteStatement,
        entity: HistorySearchQuery2,
    ) {
        // Bind indices are 1-based and must match the column order in insertSql.
        statement.bindText(1, entity.query)
        statement.bindLong(2, entity.creationDateMilli)
    }
}
