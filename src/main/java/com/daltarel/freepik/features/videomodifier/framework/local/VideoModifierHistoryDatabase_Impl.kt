/*
 * Concrete Room database for the conversation history: it supplies the open delegate, an
 * invalidation tracker over the single video_modifier_conversation table and one lazily created
 * DAO. It declares no type converters, auto-migration specs or auto-migrations.
 */
package com.daltarel.freepik.features.videomodifier.framework.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.VideoModifierConversationDao
import unnamed.VideoModifierConversationDaoImpl
import unnamed.VideoModifierHistoryOpenDelegate

public class VideoModifierHistoryDatabase_Impl : VideoModifierHistoryDatabase() {
    /**
     * Built on the first conversationDao() call and reused after that; Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one instance.
     */
    private val _conversationDao: Lazy<VideoModifierConversationDao> = lazy {
        VideoModifierConversationDaoImpl(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = VideoModifierHistoryOpenDelegate(this)
        return _openDelegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty: the tracked table has no shadow table and no views depend on it.
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, _viewTables,
            "video_modifier_conversation")
    }

    public override fun clearAllTables() {
        // Clears only the one table, the same one the tracker watches.
        super.performClear(false, "video_modifier_conversation")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
        // The DAO is registered as needing no type converters.
        _typeConvertersMap.put(VideoModifierConversationDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * The set and the list are both empty: no auto-migrations exist, so createAutoMigrations
     * ignores the specs it is given.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override
    fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun conversationDao(): VideoModifierConversationDao = _conversationDao.value
}
