/*
 * Implements CollectionsRoomDatabase for Room. It supplies the open delegate, an invalidation
 * tracker over five tables, and the five accessor objects. Each accessor is built from a lazy
 * holder that receives this database, so it is created on first request and then reused. Room
 * calls the create methods while building the database. The open delegate calls
 * initInvalidationTracker once a connection is open, so change tracking starts only after that
 * point.
 */
package com.daltarel.freepik.features.collections.framework.local.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.CollectionsOpenHelperDelegate
import unnamed.CreationDao
import unnamed.DeletedCreationsDaoImpl
import unnamed.ImageGenerationMetadataDao
import unnamed.MetadataDao
import unnamed.ModelDataSource
import unnamed.PendingTaskCleaner
import unnamed.PlaybackRepository
import unnamed.RemoteMediaSource
import unnamed.UserCollectionsRepository
import unnamed.VideoGenerationMetadataDao

internal class CollectionsRoomDatabase_Impl : CollectionsRoomDatabase() {
    /** Built on first userCollectionDao() call and then reused. */
    private val _userCollectionDao: Lazy<ModelDataSource> = lazy { UserCollectionsRepository(this) }

    /** Built on first creationsDao() call and then reused. */
    private val _creationsDao: Lazy<PendingTaskCleaner> = lazy { CreationDao(this) }

    /** Built on first deletedCreationsDao() call and then reused. */
    private val _deletedCreationsDao: Lazy<PlaybackRepository> = lazy { DeletedCreationsDaoImpl(this) }

    /** Built on first imageGenerationMetadataDao() call and then reused. */
    private val _imageGenerationMetadataDao: Lazy<MetadataDao> = lazy { ImageGenerationMetadataDao(this) }

    /** Built on first videoGenerationMetadataDao() call and then reused. */
    private val _videoGenerationMetadataDao: Lazy<RemoteMediaSource> = lazy { VideoGenerationMetadataDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = CollectionsOpenHelperDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Observers can be registered only for the tables named here, so the five names must cover
        // every table that queries watch. There are no shadow tables or views, so both maps stay
        // empty.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_collections_table", "creations", "deleted_creations", "image_generation_metadata", "video_generation_metadata")
    }

    /**
     * Maps each accessor type to the type converters it needs. Every list is empty, so none of
     * these accessors requires a converter supplied when the database is built.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(ModelDataSource::class, emptyList())
        _typeConvertersMap.put(PendingTaskCleaner::class, emptyList())
        _typeConvertersMap.put(PlaybackRepository::class, emptyList())
        _typeConvertersMap.put(MetadataDao::class, emptyList())
        _typeConvertersMap.put(RemoteMediaSource::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migrations are declared, so this method and createAutoMigrations below both return
     * empty collections.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun clearAllTables() {
        // The false flag tells Room these tables have no foreign keys to handle. Each table named
        // here is emptied, so the list mirrors the tracker's five names.
        performClear(false, "user_collections_table", "creations", "deleted_creations", "image_generation_metadata", "video_generation_metadata")
    }

    /** Lets the open delegate set up the invalidation tracker once the connection is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    /**
     * Reading value builds the instance on the first call. Kotlin's default lazy mode is
     * synchronized, so concurrent first calls still share one instance.
     */
    override fun userCollectionDao(): ModelDataSource = _userCollectionDao.value

    override fun creationsDao(): PendingTaskCleaner = _creationsDao.value

    override fun deletedCreationsDao(): PlaybackRepository = _deletedCreationsDao.value

    override fun imageGenerationMetadataDao(): MetadataDao = _imageGenerationMetadataDao.value

    override fun videoGenerationMetadataDao(): RemoteMediaSource = _videoGenerationMetadataDao.value
}
