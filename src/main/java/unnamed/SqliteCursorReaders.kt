package unnamed

fun readForeignKeys(stmt: Statement): List<ForeignKeySequenceEntry> {
    val columnIdCol = StatementUtils.columnIndexOf(stmt, "id")
    val columnSeqCol = StatementUtils.columnIndexOf(stmt, "seq")
    val columnFromCol = StatementUtils.columnIndexOf(stmt, "from")
    val columnToCol = StatementUtils.columnIndexOf(stmt, "to")
    // Reads every remaining row of the caller's statement, then sorts the entries by their natural
    // order.
    return buildList {
        while (stmt.step()) {
            add(
                ForeignKeySequenceEntry(
                    id = stmt.getLong(columnIdCol).toInt(),
                    seq = stmt.getLong(columnSeqCol).toInt(),
                    from = stmt.getString(columnFromCol),
                    to = stmt.getString(columnToCol)
                )
            )
        }
    }.sorted()
}

fun readIndex(
    connection: SqliteConnection,
    name: String,
    unique: Boolean
): TableSchema.Index? {
    val stmt = connection.prepare("PRAGMA index_xinfo(`$name`)")
    return stmt.use {
        val seqnoCol = StatementUtils.columnIndexOf(it, "seqno")
        val cidCol = StatementUtils.columnIndexOf(it, "cid")
        val nameCol = StatementUtils.columnIndexOf(it, "name")
        val descCol = StatementUtils.columnIndexOf(it, "desc")
        // A result that lacks any of the four columns yields null instead of an index.
        if (seqnoCol == -1 || cidCol == -1 || nameCol == -1 || descCol == -1) {
            return@use null
        }
        // Both maps are keyed by seqno, so the output follows seqno rather than row order; a
        // repeated seqno overwrites the earlier row.
        val columnsMap = LinkedHashMap<Int, String>()
        val ordersMap = LinkedHashMap<Int, String>()
        while (it.step()) {
            val cid = it.getLong(cidCol).toInt()
            // Negative column ids belong to the row key, not to an indexed column
            if (cid < 0) {
                continue
            }
            val seq = it.getLong(seqnoCol).toInt()
            val columnName = it.getString(nameCol)
            val order = if (it.getLong(descCol) > 0L) "DESC" else "ASC"
            columnsMap[seq] = columnName
            ordersMap[seq] = order
        }
        // Example: rows (seqno 1, b, desc 1) and (seqno 0, a, desc 0) give columns [a, b] and
        // orders [ASC, DESC].
        val columns = columnsMap.entries.sortedBy { entry -> entry.key }
            .map { entry -> entry.value }
            .toList()
        val orders = ordersMap.entries.sortedBy { entry -> entry.key }
            .map { entry -> entry.value }
            .toList()
        // If no rows remain after skipping, the index is still built, with empty lists.
        TableSchema.Index(name, unique, columns, orders)
    }
}
