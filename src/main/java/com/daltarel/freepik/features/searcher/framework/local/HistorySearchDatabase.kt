package com.daltarel.freepik.features.searcher.framework.local

import unnamed.ItemCollection
import unnamed.WorkDatabase2

/**
 * Database exposing the history search DAO, implemented by HistorySearchDatabase_Impl.
 */
abstract class HistorySearchDatabase : WorkDatabase2() {

	abstract fun historySearchDao(): ItemCollection
}
