/*
 * Room database with one table for SessionTrackingEntity, at schema version 1 with no exported
 * schema, which exposes its DAO as TrackingDao.
 */
package com.daltarel.freepik.features.profile.framework.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.TrackingDao

@Database(entities = [SessionTrackingEntity::class], version = 1, exportSchema = false)
abstract class SessionTrackingDataBase : RoomDatabase() {
    abstract fun sessionTrackingDao(): TrackingDao
}
