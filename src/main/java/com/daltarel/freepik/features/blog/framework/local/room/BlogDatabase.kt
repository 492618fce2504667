/*
 * Abstract Room database whose only member gives access to the blog DAO.
 */
package com.daltarel.freepik.features.blog.framework.local.room

import androidx.room.RoomDatabase
import dao.BlogDao

abstract class BlogDatabase : RoomDatabase() {
    abstract fun blogDao(): BlogDao
}
