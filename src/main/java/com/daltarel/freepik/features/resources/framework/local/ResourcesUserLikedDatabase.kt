/*
 * Abstract Room database that hands out a UserLikedDao through userLikedDao().
 */
package com.daltarel.freepik.features.resources.framework.local

import androidx.room.RoomDatabase
import likes.UserLikedDao

abstract class ResourcesUserLikedDatabase : RoomDatabase() {
    abstract fun userLikedDao(): UserLikedDao
}
