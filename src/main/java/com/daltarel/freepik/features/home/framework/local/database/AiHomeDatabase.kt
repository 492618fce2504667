/*
 * Base Room database type with one abstract accessor returning an AiHomeDaoInterface.
 */
package com.daltarel.freepik.features.home.framework.local.database

import unnamed.AiHomeDaoInterface
import androidx.room.RoomDatabase

abstract class AiHomeDatabase : RoomDatabase() {
    abstract fun aiHomeDao(): AiHomeDaoInterface
}
