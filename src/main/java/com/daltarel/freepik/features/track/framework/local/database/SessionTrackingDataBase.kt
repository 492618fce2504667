/*
 * Declares the Room database that exposes the tracking DAO.
 */
package com.daltarel.freepik.features.track.framework.local.database

import androidx.room.RoomDatabase
import unnamed.TrackingDao

abstract class SessionTrackingDataBase: RoomDatabase() {
    abstract fun trackingDao(): TrackingDao
}
