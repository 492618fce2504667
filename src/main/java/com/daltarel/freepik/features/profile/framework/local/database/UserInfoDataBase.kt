/*
 * Room database base class: the DAO accessor stays abstract for a subclass to supply, and one
 * shared migration object moves the schema from version 5 to 6.
 */
package com.daltarel.freepik.features.profile.framework.local.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.UserInfoDao

abstract class UserInfoDataBase : RoomDatabase() {

    abstract fun userInfoDao(): UserInfoDao

    companion object {
        @JvmField
        val MIGRATION_5_6 = Migration5To6()
    }

    // Schema 5 -> 6: adds the isSharedPool column to the users table.
    class Migration5To6 : Migration(5, 6) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The new column is a nullable INTEGER with no default, so rows carried over from
            // version 5 read back NULL.
            db.execSQL("ALTER TABLE users ADD COLUMN isSharedPool INTEGER")
        }
    }
}
