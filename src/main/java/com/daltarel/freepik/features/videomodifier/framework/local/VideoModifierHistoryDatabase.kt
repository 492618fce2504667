/*
 * Declares a Room database whose only DAO serves video modifier conversations;
 * VideoModifierHistoryDatabase_Impl provides the concrete DAO.
 */
package com.daltarel.freepik.features.videomodifier.framework.local

import androidx.room.RoomDatabase
import unnamed.VideoModifierConversationDao

abstract class VideoModifierHistoryDatabase : RoomDatabase() {
    abstract fun conversationDao(): VideoModifierConversationDao
}
