/*
 * Concrete Room database built around the single selected_folder table: it gives Room its open
 * delegate, an invalidation tracker, a type-converter map and empty auto-migration lists, and
 * hands out one lazily built SelectedFolderDao. The open delegate receives this instance and can
 * set up tracking through initInvalidationTracker.
 */
package com.daltarel.freepik.features.projects.framework.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.SelectedFolderDao
import unnamed.SelectedFolderOpenHelperDelegate
import unnamed.SelectedFolderRepository

class SelectedFolderDatabase_Impl : SelectedFolderDatabase() {
    /** Built on first selectedFolderDao() call and then reused. */
    private val _selectedFolderDao: Lazy<SelectedFolderDao> = lazy { SelectedFolderRepository(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = SelectedFolderOpenHelperDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // With no shadow tables or views, only selected_folder is watched for changes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "selected_folder")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // SelectedFolderDao is registered as needing no type converters.
        _typeConvertersMap.put(SelectedFolderDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migrations are declared, so both the spec set and the migration list stay empty.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // Clearing covers only selected_folder, the same table the tracker watches.
        performClear(false, "selected_folder")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * Every call returns the same instance held by the lazy field.
     */
    override fun selectedFolderDao(): SelectedFolderDao = _selectedFolderDao.value
}
