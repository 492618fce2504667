/*
 * Implements AgentDatabase for Room over the single agent_sessions table, with no type converters
 * and no auto-migrations. The open delegate is built around this instance, and agentDao() serves
 * one AgentDaoImpl that is created lazily and then shared by all callers.
 */
package com.daltarel.freepik.features.agent.framework.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.AgentDao
import unnamed.AgentDaoImpl
import unnamed.AgentOpenDelegate

class AgentDatabase_Impl : AgentDatabase() {
    /** Built on first agentDao() call and then reused. */
    private val _agentDao: Lazy<AgentDao> = lazy { AgentDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = AgentOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // No shadow or view tables are registered, so change notifications come only from writes
        // to agent_sessions.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "agent_sessions")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // AgentDao is mapped to an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(AgentDao::class, emptyList())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // Only agent_sessions is wiped, and the false flag tells Room there are no foreign keys to
        // handle while clearing.
        performClear(false, "agent_sessions")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun agentDao(): AgentDao = _agentDao.value
}
