/*
 * Declares the Room database whose one accessor returns the AgentDao.
 */
package com.daltarel.freepik.features.agent.framework.local

import unnamed.AgentDao
import androidx.room.RoomDatabase

abstract class AgentDatabase : RoomDatabase() {
    abstract fun agentDao(): AgentDao
}
