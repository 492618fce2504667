/*
 * Room database base type that exposes the background-remover DAO.
 */
package com.daltarel.freepik.features.ai.framework.local.database

import androidx.room.RoomDatabase
import dao.BgRemoverDao

abstract class BgRemoverDataBase : RoomDatabase() {
    abstract fun bgRemoverDao(): BgRemoverDao
}
