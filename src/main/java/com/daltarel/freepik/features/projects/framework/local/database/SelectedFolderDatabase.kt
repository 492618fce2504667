/*
 * Abstract Room database whose one declared member is an accessor returning its SelectedFolderDao.
 */
package com.daltarel.freepik.features.projects.framework.local.database

import androidx.room.RoomDatabase
import unnamed.SelectedFolderDao

abstract class SelectedFolderDatabase : RoomDatabase() {
    /**
     * Obtiene el [SelectedFolderDao]
     */
    abstract fun selectedFolderDao() : SelectedFolderDao
}
