/*
 * Base Room database type with one abstract accessor returning a FilterDao.
 */
package com.daltarel.freepik.features.filters.framework.local.database

import unnamed.FilterDao
import androidx.room.RoomDatabase

abstract class FiltersDatabase : RoomDatabase() {
    abstract fun filterDao(): FilterDao
}
