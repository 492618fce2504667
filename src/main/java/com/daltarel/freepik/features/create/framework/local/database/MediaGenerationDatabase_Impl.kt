/*
 * Concrete Room database that hands out one lazily built DAO. Its invalidation tracker watches
 * only media_generation_jobs_table, and it declares no type converters for the DAO, no
 * auto-migration specs and no auto-migrations. Room obtains the open callback from
 * createOpenDelegate, which receives this instance. clearAllTables empties the same table the
 * tracker watches.
 */
package com.daltarel.freepik.features.create.framework.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.MediaGenerationDao
import unnamed.MediaGenerationJobDaoImpl
import unnamed.MediaGenerationOpenCallback

class MediaGenerationDatabase_Impl : MediaGenerationDatabase() {
    /** Built on first getGenerationDao() call and then reused. */
    private val _getGenerationDao: Lazy<MediaGenerationDao> = lazy { MediaGenerationJobDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = MediaGenerationOpenCallback(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty maps mean no shadow tables and no views are linked to the tracked table.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "media_generation_jobs_table")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The DAO is listed with an empty converter list, so Room has no converter instances to
        // supply for it.
        _typeConvertersMap.put(MediaGenerationDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // false tells Room the table has no foreign keys, so no foreign-key handling surrounds the
        // delete.
        performClear(false, "media_generation_jobs_table")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * The default synchronized lazy mode means concurrent first calls still build one DAO
     * instance, and every later call returns it.
     */
    override fun getGenerationDao(): MediaGenerationDao = _getGenerationDao.value
}
