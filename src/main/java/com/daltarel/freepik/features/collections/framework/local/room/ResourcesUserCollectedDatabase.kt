/*
 * Declares a Room database with one accessor, implemented by ResourcesUserCollectedDatabase_Impl.
 */
package com.daltarel.freepik.features.collections.framework.local.room

import unnamed.UserResourceDao
import androidx.room.RoomDatabase

internal abstract class ResourcesUserCollectedDatabase : RoomDatabase() {

    abstract fun userResourcesCollectedDao() : UserResourceDao
}
