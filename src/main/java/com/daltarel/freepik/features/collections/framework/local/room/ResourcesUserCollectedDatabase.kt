package com.daltarel.freepik.features.collections.framework.local.room

import unnamed.UserResourceDao
import unnamed.WorkDatabase2

/**
 * Separate database for user_resources_collected_table alone, implemented in
 * ResourcesUserCollectedDatabase_Impl.
 */
internal abstract class ResourcesUserCollectedDatabase : WorkDatabase2() {

    abstract fun userResourcesCollectedDao() : UserResourceDao
}
