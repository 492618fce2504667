/*
 * Wires the history search database to Room by handing out a lazily created SearchHistoryDaoImpl,
 * tracking changes on history_search_table, and delegating opening and schema setup to
 * HistorySearchMigration.
 */
package com.daltarel.freepik.features.searcher.framework.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.HistorySearchMigration
import unnamed.ItemCollection
import unnamed.SearchHistoryDaoImpl

class HistorySearchDatabase_Impl : HistorySearchDatabase() {

	// region DAOs
	val daoHolder: Lazy<ItemCollection> = lazy { SearchHistoryDaoImpl(this) }
	// endregion


	override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
		// No auto migrations are declared, so the list is empty.
		return mutableListOf()
	}

	override fun createInvalidationTracker(): InvalidationTracker {
		// Only history_search_table is observed, and the empty maps mean there are no shadow
		// tables or views.
		return InvalidationTracker(
			this,
			mutableMapOf<String, String>(),
			mutableMapOf<String, Set<String>>(),
			"history_search_table",
		)
	}

	override fun createOpenDelegate(): RoomOpenDelegate {
		return HistorySearchMigration(this)
	}

	override fun clearAllTables() {
		// Empties the only table this database tracks.
		performClear(false, "history_search_table")
	}

	/** Lets the open delegate set up the invalidation tracker once the connection is open. */
	fun initInvalidationTracker(connection: SQLiteConnection) {
		internalInitInvalidationTracker(connection)
	}

	override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
		return mutableSetOf()
	}

	override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
		// ItemCollection is listed with an empty converter list, so it needs no type converters.
		return mutableMapOf<KClass<*>, List<KClass<*>>>(ItemCollection::class to emptyList())
	}

	override fun historyDao(): ItemCollection {
		// The lazy holder creates the DAO on the first call and returns that same instance
		// afterwards.
		return this.daoHolder.value
	}
}
