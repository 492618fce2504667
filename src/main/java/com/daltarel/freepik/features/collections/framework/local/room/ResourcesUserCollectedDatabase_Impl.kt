/*
 * Implements ResourcesUserCollectedDatabase for Room. It supplies the open delegate, an
 * invalidation tracker over its single table, and a lazily built accessor that is reused after the
 * first call. Room calls the create methods while building the database, and the open delegate
 * calls initInvalidationTracker once the connection is open.
 */
package com.daltarel.freepik.features.collections.framework.local.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.UserResourceDao
import unnamed.UserResourceDaoImpl
import unnamed.UserResourcesCollectedOpenHelperDelegate

internal class ResourcesUserCollectedDatabase_Impl : ResourcesUserCollectedDatabase() {
    /** Built on first userResourcesCollectedDao() call and then reused. */
    private val _userResourcesCollectedDao: Lazy<UserResourceDao> = lazy { UserResourceDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = UserResourcesCollectedOpenHelperDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only this one table can be observed for changes. No shadow tables or views exist, so
        // both maps stay empty.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_resources_collected_table")
    }

    /**
     * The accessor needs no type converters supplied at build time, so its list is empty.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(UserResourceDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migrations are declared, so both this method and createAutoMigrations return empty
     * collections.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // The false flag means there are no foreign keys to handle while the table is emptied.
        performClear(false, "user_resources_collected_table")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * The first call builds the instance, and the synchronized lazy returns that same instance on
     * every later call.
     */
    override fun userResourcesCollectedDao(): UserResourceDao = _userResourcesCollectedDao.value
}
