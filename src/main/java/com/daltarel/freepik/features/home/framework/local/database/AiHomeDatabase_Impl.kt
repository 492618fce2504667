/*
 * Concrete Room database over two tables, ai_home and use_cases_header. Room calls
 * createOpenDelegate and createInvalidationTracker while opening. The returned delegate receives
 * this instance so it can call initInvalidationTracker once a connection is open. The DAO is
 * created lazily from this same instance. No auto-migrations or specs are declared.
 */
package com.daltarel.freepik.features.home.framework.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.AiHomeDao
import unnamed.AiHomeDaoInterface
import unnamed.AiHomeOpenDelegate

class AiHomeDatabase_Impl : AiHomeDatabase() {
    /** Built on first aiHomeDao() call and then reused. */
    private val _aiHomeDao: Lazy<AiHomeDaoInterface> = lazy { AiHomeDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = AiHomeOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Both tables are observed; a write to either one triggers invalidation for observers of
        // that table.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_home", "use_cases_header")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // AiHomeDaoInterface is registered with an empty list, so it needs no supplied type
        // converters.
        _typeConvertersMap.put(AiHomeDaoInterface::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // Deletes rows from both tables; false is passed as the foreign-key flag.
        performClear(false, "ai_home", "use_cases_header")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun aiHomeDao(): AiHomeDaoInterface = _aiHomeDao.value
}
