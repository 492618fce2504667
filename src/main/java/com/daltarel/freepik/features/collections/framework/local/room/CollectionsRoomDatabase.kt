/*
 * Declares the Room database, whose five abstract accessors return the objects used to reach its
 * tables. CollectionsRoomDatabase_Impl implements every accessor.
 */
package com.daltarel.freepik.features.collections.framework.local.room

import androidx.room.RoomDatabase
import unnamed.MetadataDao
import unnamed.ModelDataSource
import unnamed.PendingTaskCleaner
import unnamed.PlaybackRepository
import unnamed.RemoteMediaSource

internal abstract class CollectionsRoomDatabase : RoomDatabase() {

    abstract fun userCollectionDao(): ModelDataSource

    abstract fun creationsDao(): PendingTaskCleaner
    
    abstract fun deletedCreationsDao(): PlaybackRepository

    abstract fun imageGenerationMetadataDao(): MetadataDao

    abstract fun videoGenerationMetadataDao(): RemoteMediaSource

}
