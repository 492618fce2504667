/*
 * Declares the Room database; its one DAO accessor is getGenerationDao.
 */
package com.daltarel.freepik.features.create.framework.local.database

import unnamed.MediaGenerationDao
import androidx.room.RoomDatabase

abstract class MediaGenerationDatabase : RoomDatabase() {
    abstract fun getGenerationDao(): MediaGenerationDao
}
