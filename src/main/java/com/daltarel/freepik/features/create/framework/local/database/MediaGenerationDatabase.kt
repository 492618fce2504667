package com.daltarel.freepik.features.create.framework.local.database

import unnamed.MediaGenerationDao
import unnamed.b6a

/**
 * Exposes a single DAO. MediaGenerationDatabase_Impl supplies it.
 */
abstract class MediaGenerationDatabase : b6a() {
    abstract fun getGenerationDao(): MediaGenerationDao
}
