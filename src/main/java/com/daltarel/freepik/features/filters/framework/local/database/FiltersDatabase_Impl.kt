/*
 * Concrete Room database built on the single table search_filters. While opening, Room calls
 * createOpenDelegate and createInvalidationTracker. The delegate gets this instance so it can call
 * initInvalidationTracker once a connection exists. The DAO is built lazily from this same
 * instance. No auto-migrations or migration specs are declared.
 */
package com.daltarel.freepik.features.filters.framework.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.FilterDao
import unnamed.FiltersDatabaseCallback
import unnamed.SearchFiltersDao

class FiltersDatabase_Impl : FiltersDatabase() {
    /** Built on first filterDao() call and then reused. */
    private val _searchFiltersDao: Lazy<FilterDao> = lazy { SearchFiltersDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = FiltersDatabaseCallback(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only search_filters is observed; with empty shadow and view maps, only writes to that
        // one table trigger invalidation.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_filters")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // FilterDao is registered with an empty list, so no type converter instances must be
        // supplied for it.
        _typeConvertersMap.put(FilterDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // Deletes all rows of search_filters only; false is passed as the foreign-key flag.
        performClear(false, "search_filters")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun filterDao(): FilterDao = _searchFiltersDao.value
}
