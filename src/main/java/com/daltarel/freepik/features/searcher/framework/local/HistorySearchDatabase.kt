/*
 * Declares a Room database that exposes one history DAO of type ItemCollection.
 */
package com.daltarel.freepik.features.searcher.framework.local

import unnamed.ItemCollection
import androidx.room.RoomDatabase

abstract class HistorySearchDatabase : RoomDatabase() {

	abstract fun historyDao(): ItemCollection
}
