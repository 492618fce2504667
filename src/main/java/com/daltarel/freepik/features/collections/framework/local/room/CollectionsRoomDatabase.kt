package com.daltarel.freepik.features.collections.framework.local.room

import unnamed.ImageGenerationMetadataDao
import unnamed.ModelDataSource
import unnamed.PendingTaskCleaner
import unnamed.PlaybackRepository
import unnamed.RemoteMediaSource
import unnamed.WorkDatabase2

/**
 * Each DAO accessor here is overridden in CollectionsRoomDatabase_Impl, which builds each DAO once
 * and reuses it.
 */
internal abstract class CollectionsRoomDatabase : WorkDatabase2() {

    abstract fun userCollectionDao(): ModelDataSource

    abstract fun creationsDao(): PendingTaskCleaner
    
    abstract fun deletedCreationsDao(): PlaybackRepository

    abstract fun imageGenerationMetadataDao(): ImageGenerationMetadataDao

    abstract fun videoGenerationMetadataDao(): RemoteMediaSource

}
