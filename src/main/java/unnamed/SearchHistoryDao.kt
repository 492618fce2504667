package unnamed

/** The Room DAO of `history_search_table`, as the graph names it. */
typealias SearchHistoryDao = ItemCollection
