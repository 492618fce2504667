package com.daltarel.freepik.features.collections.framework.local.room

import kotlin.reflect.KClass
import unnamed.AutoMigrationSpec
import unnamed.CollectionsOpenHelperDelegate
import unnamed.DaoProvider
import unnamed.DatabaseDaoFactory
import unnamed.DeletedCreationsDaoProvider
import unnamed.ImageGenerationMetadataDao
import unnamed.InvalidationTracker
import unnamed.Migration
import unnamed.ModelDataSource
import unnamed.OpenHelperDelegate
import unnamed.PendingTaskCleaner
import unnamed.PlaybackRepository
import unnamed.RemoteMediaSource
import unnamed.SynchronizedLazy

@Suppress("ClassName", "KotlinRedundantDiagnosticSuppress")
internal class CollectionsRoomDatabase_Impl : CollectionsRoomDatabase() {
  // The second argument selects which DAO the shared factory creates.
  private val _userCollectionDao: Lazy<ModelDataSource> = SynchronizedLazy(initializer = DaoProvider(this, 0))

  /**
   * Same factory as the video metadata DAO. Only the second argument tells them apart.
   */
  private val _creationsDao: Lazy<PendingTaskCleaner> = SynchronizedLazy(initializer = DatabaseDaoFactory(this, 0))

  private val _deletedCreationsDao: Lazy<PlaybackRepository> = SynchronizedLazy(initializer = DeletedCreationsDaoProvider(this, 23))

  private val _imageGenerationMetadataDao: Lazy<ImageGenerationMetadataDao> = SynchronizedLazy(initializer = DaoProvider(this, 1))

  private val _videoGenerationMetadataDao: Lazy<RemoteMediaSource> = SynchronizedLazy(initializer = DatabaseDaoFactory(this, 1))

  /**
   * A new tracker is built per call and watches only these five tables. A table missing here would
   * not be watched.
   */
  public override fun invalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "user_collections_table", "creations", "deleted_creations", "image_generation_metadata", "video_generation_metadata")

  /**
   * Each call creates a fresh delegate bound to this database.
   */
  protected override fun openHelper(): OpenHelperDelegate {
    val _openHelperDelegate: OpenHelperDelegate = CollectionsOpenHelperDelegate(this)
    return _openHelperDelegate
  }

  /**
   * No auto-migrations are declared, so this list is always empty.
   */
  public override fun autoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Always an empty set, matching the empty migration list above.
   */
  public override fun autoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Every DAO maps to an empty list, so none of them declares a required type converter.
   */
  public override fun requiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
    put(ModelDataSource::class, emptyList())
    put(PendingTaskCleaner::class, emptyList())
    put(PlaybackRepository::class, emptyList())
    put(ImageGenerationMetadataDao::class, emptyList())
    put(RemoteMediaSource::class, emptyList())
  }

  /**
   * The first call builds the DAO. Later calls return that same instance.
   */
  public override fun userCollectionDao(): ModelDataSource = _userCollectionDao.value

  public override fun creationsDao(): PendingTaskCleaner = _creationsDao.value

  public override fun deletedCreationsDao(): PlaybackRepository = _deletedCreationsDao.value

  public override fun imageGenerationMetadataDao(): ImageGenerationMetadataDao =
      _imageGenerationMetadataDao.value

  public override fun videoGenerationMetadataDao(): RemoteMediaSource =
      _videoGenerationMetadataDao.value
}
