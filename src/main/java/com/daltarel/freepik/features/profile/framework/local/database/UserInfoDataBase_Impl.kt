/*
 * Concrete Room database that supplies the DAO, invalidation tracker and open delegate for the
 * single users table. The open delegate receives this instance and can call
 * initInvalidationTracker once a connection is open. The tracker watches only users, with no
 * shadow tables or views. No auto-migrations are declared, and clearing empties users alone.
 */
package com.daltarel.freepik.features.profile.framework.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.UserDaoImpl
import unnamed.UserInfoDao
import unnamed.UserInfoDatabaseCallback

class UserInfoDataBase_Impl : UserInfoDataBase() {
    /**
     * Lazy, so UserDaoImpl is built once, on the first userInfoDao() call, and the same instance
     * is reused after that.
     */
    val userInfoDaoHolder: Lazy<UserInfoDao> = lazy { UserDaoImpl(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "users"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return UserInfoDatabaseCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = linkedMapOf<KClass<*>, List<KClass<*>>>()
        // Registers UserInfoDao with an empty list, so it requires no type converters.
        _typeConvertersMap.put(UserInfoDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        performClear(false, "users")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun userInfoDao(): UserInfoDao = userInfoDaoHolder.value
}
